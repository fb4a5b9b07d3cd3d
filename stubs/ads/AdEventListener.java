// Stand-in for the zipoapps premium helper's PhAdListener: ad event callbacks that do nothing until overridden.
package ads;

public class AdEventListener {
    public void onAdClosed() {
    }

    public void onAdShown() {
    }
}
