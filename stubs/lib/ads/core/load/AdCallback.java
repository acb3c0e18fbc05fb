// Stand-in for the ads SDK's callback (outside code that can't be had here).
package lib.ads.core.load;

public interface AdCallback {
    void onResult(String result);
}
