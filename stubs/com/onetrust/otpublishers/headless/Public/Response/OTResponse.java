// Stand-in for the OneTrust headless SDK (not served here): Public.Response.OTResponse.
// The result handed to an OTCallback; carries a message.
package com.onetrust.otpublishers.headless.Public.Response;

public class OTResponse {
    private final String responseMessage;

    public OTResponse(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }
}
