/*
 * Reports a provider chosen, with its address, or unchosen, by name alone.
 */
package listener;

public interface ProviderListener {
    void onProviderSelected(String providerName, String url);

    void onProviderDeselected(String providerName);
}
