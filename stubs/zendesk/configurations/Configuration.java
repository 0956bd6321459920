// Stand-in for the Zendesk SDK (not served here): zendesk.configurations.Configuration.
// Marker for an activity's settings, passed along when a help center screen is shown.
package zendesk.configurations;

public interface Configuration {
}
