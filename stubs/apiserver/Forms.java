// Stand-in for the app's web API server (not available here): contact forms for a listing (ask a
// question, plan a viewing, request the brochure) and the e-mail settings form, as form-definition
// JSON; checks and keeps the forms the app submits.
package apiserver;

import apiserver.Data.Broker;
import apiserver.Data.Listing;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the JSON form definitions the app shows and handles what it sends back. contactForm
 * assembles sections for one listing and form kind: the listing summary, the broker section when
 * data.broker finds one, the form itself and a footer. The submit button's model is a JSON
 * template whose {{naam}}-style placeholders name the lower-case field keys, and which maps them
 * to the capitalised keys that submit checks. submit looks the kind up in KINDS, requires each of
 * its listed keys to be non-blank after trimming, and checks Email and, when filled, Telefoon
 * against the two regexes. Only a submission with no problems is deep-copied, tagged with
 * GlobalId, Formulier and Gebruiker, and added to state.formSubmissions. The e-mail settings form
 * shows each setting's stored choice or its default, and setEmailSetting stores a choice only for
 * a key that data.emailSettings lists.
 */
final class Forms {
    static final String EMAIL_REGEX = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    static final String PHONE_REGEX = "^\\+?[0-9 \\-]{10,15}$";

    /** A form kind: its FormType code, title, and which submitted fields must be filled. */
    record Kind(String name, String formType, String title, List<String> required, String success) {
    }

    static final Map<String, Kind> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put("reageer", new Kind("reageer", "1", "Stel je vraag aan de makelaar", List.of("Naam", "Email", "Vraag"),
                "Je vraag is verstuurd. De makelaar neemt zo snel mogelijk contact met je op."));
        KINDS.put("bezichtiging", new Kind("bezichtiging", "2", "Plan een bezichtiging", List.of("Naam", "Email", "Telefoon", "Dagdeel"),
                "Je aanvraag voor een bezichtiging is verstuurd."));
        KINDS.put("brochure", new Kind("brochure", "3", "Vraag de brochure aan", List.of("Naam", "Email"),
                "De brochure wordt naar je e-mailadres gestuurd."));
    }

    private final Data data;
    private final Views views;
    private final State state;

    Forms(Data data, Views views, State state) {
        this.data = data;
        this.views = views;
        this.state = state;
    }

    // ---- contact forms ----

    /** The form sections for a listing and form kind, or null when either is unknown. */
    JsonArray contactForm(Listing l, String kindName, String apiBase, String server) {
        Kind kind = KINDS.get(kindName);
        if (kind == null) return null;
        JsonArray fields = new JsonArray();
        fields.add(field("subtitle", null, "Je gegevens", null));
        fields.add(textField("naam", "Naam", "name", true, null, "Voor- en achternaam"));
        fields.add(textField("email", "E-mailadres", "email", true, EMAIL_REGEX, "naam@voorbeeld.nl"));
        fields.add(textField("telefoon", "Telefoonnummer", "phone", kind.required().contains("Telefoon"), PHONE_REGEX, "06 12345678"));
        StringBuilder model = new StringBuilder("{\"GlobalId\":").append(l.globalId)
                .append(",\"Formulier\":\"").append(kind.name()).append("\",\"Naam\":\"{{naam}}\",\"Email\":\"{{email}}\",\"Telefoon\":\"{{telefoon}}\"");
        if (kind.name().equals("reageer")) {
            JsonObject question = textField("vraag", "Je vraag", null, true, null, "Wat wil je weten over deze woning?");
            question.addProperty("type", "textarea");
            question.addProperty("maxlength", 1000);
            question.addProperty("autosave", false);
            fields.add(question);
            model.append(",\"Vraag\":\"{{vraag}}\"");
        } else if (kind.name().equals("bezichtiging")) {
            JsonObject part = field("singleselect", "dagdeel", "Voorkeur voor een dagdeel", null);
            part.addProperty("required", true);
            part.addProperty("dialogTitle", "Kies een dagdeel");
            part.add("emptyValue", value("Maak een keuze", ""));
            part.add("values", Views.array(value("Ochtend", "ochtend"), value("Middag", "middag"), value("Avond", "avond")));
            fields.add(part);
            model.append(",\"Dagdeel\":\"{{dagdeel}}\"");
        }
        model.append("}");
        JsonObject submit = field("button", "verstuur", null, null);
        submit.addProperty("text", "Verstuur");
        submit.addProperty("action", apiBase + "Contact/Submit/" + l.globalId + "/" + kind.name());
        submit.addProperty("model", model.toString());
        fields.add(submit);

        JsonObject form = new JsonObject();
        form.addProperty("title", kind.title());
        form.addProperty("formType", kind.formType());
        form.add("fields", fields);
        form.addProperty("successMessage", kind.success());
        form.addProperty("errorMessage", "Het versturen is niet gelukt. Probeer het later opnieuw.");

        JsonArray sections = new JsonArray();
        sections.add(wrap("Basis", views.resultItem(l, apiBase, server, false, false)));
        Broker broker = data.broker(l.brokerId);
        if (broker != null) sections.add(wrap("Makelaar", views.makelaarSection(l, broker, apiBase, 30, 0)));
        sections.add(wrap("Form", form));
        sections.add(footer("Je gegevens worden alleen gedeeld met " + (broker == null ? "de makelaar" : broker.name)
                + ". Lees onze privacyverklaring voor meer informatie."));
        return sections;
    }

    /**
     * Checks a submitted form against its kind: every required field filled, the e-mail address and
     * (when given) the phone number well formed. Returns the problems, empty when it is accepted,
     * in which case the submission is kept.
     */
    List<String> submit(Listing l, String kindName, JsonObject body, String user) {
        List<String> problems = new ArrayList<>();
        Kind kind = KINDS.get(kindName);
        if (kind == null) {
            problems.add("Onbekend formulier: " + kindName);
            return problems;
        }
        if (body == null) {
            problems.add("Het formulier is leeg of geen JSON.");
            return problems;
        }
        for (String key : kind.required()) {
            if (string(body, key).isBlank()) problems.add("Vul het veld '" + key + "' in.");
        }
        String email = string(body, "Email");
        if (!email.isBlank() && !email.matches(EMAIL_REGEX)) problems.add("Vul een geldig e-mailadres in.");
        String phone = string(body, "Telefoon");
        if (!phone.isBlank() && !phone.matches(PHONE_REGEX)) problems.add("Vul een geldig telefoonnummer in.");
        if (problems.isEmpty()) {
            JsonObject kept = body.deepCopy();
            kept.addProperty("GlobalId", l.globalId);
            kept.addProperty("Formulier", kind.name());
            kept.addProperty("Gebruiker", user);
            state.formSubmissions.add(kept);
        }
        return problems;
    }

    String successMessage(String kindName) {
        Kind kind = KINDS.get(kindName);
        return kind == null ? "" : kind.success();
    }

    // ---- e-mail settings (a form of toggles; each toggle PUTs its on or off link) ----

    JsonArray emailSettingsForm(State.User user, String apiBase) {
        JsonArray fields = new JsonArray();
        fields.add(field("subtitle", null, "Welke e-mails wil je ontvangen?", null));
        for (Data.EmailSetting s : data.emailSettings) {
            JsonObject toggle = field("toggle", s.key, s.title, null);
            toggle.addProperty("Active", user.emailSettings.getOrDefault(s.key, s.enabled));
            toggle.add("RichTextLine", Views.line(Views.text(s.title, "font-weight: semibold"), Views.text(" – " + s.text, "color: #666666")));
            toggle.addProperty("EnableAction", apiBase + "MijnFunda/EmailNotification/" + s.key + "/Aan");
            toggle.addProperty("DisableAction", apiBase + "MijnFunda/EmailNotification/" + s.key + "/Uit");
            fields.add(toggle);
        }
        JsonObject form = new JsonObject();
        form.addProperty("title", "E-mailinstellingen");
        form.addProperty("formType", "7");
        form.add("fields", fields);
        form.addProperty("successMessage", "Je instellingen zijn opgeslagen.");
        form.addProperty("errorMessage", "Opslaan is niet gelukt. Probeer het later opnieuw.");
        JsonArray sections = new JsonArray();
        sections.add(wrap("Form", form));
        sections.add(footer("Je kunt je op elk moment weer afmelden."));
        return sections;
    }

    /** True when the key is a known e-mail setting; then it is stored for the user. */
    boolean setEmailSetting(State.User user, String key, boolean on) {
        for (Data.EmailSetting s : data.emailSettings) {
            if (s.key.equals(key)) {
                user.emailSettings.put(key, on);
                return true;
            }
        }
        return false;
    }

    // ---- helpers ----

    private static JsonObject field(String type, String key, String title, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("type", type);
        if (key != null) f.addProperty("key", key);
        if (title != null) f.addProperty("title", title);
        if (value != null) f.addProperty("value", value);
        return f;
    }

    private static JsonObject textField(String key, String title, String textType, boolean required, String regex, String placeholder) {
        JsonObject f = field("textfield", key, title, null);
        if (textType != null) f.addProperty("texttype", textType);
        f.addProperty("required", required);
        if (regex != null) f.addProperty("regex", regex);
        f.addProperty("placeholder", placeholder);
        f.addProperty("autosave", true);
        f.addProperty("maxlength", 100);
        return f;
    }

    private static JsonObject value(String title, String value) {
        JsonObject v = new JsonObject();
        v.addProperty("title", title);
        v.addProperty("value", value);
        return v;
    }

    private static JsonObject wrap(String name, JsonElement content) {
        JsonObject o = new JsonObject();
        o.add(name, content);
        return o;
    }

    private static JsonObject footer(String text) {
        JsonObject f = new JsonObject();
        f.add("Line", Views.array(Views.text(text, "font-size: 0.875em; color: #666666")));
        return wrap("Footer", f);
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
