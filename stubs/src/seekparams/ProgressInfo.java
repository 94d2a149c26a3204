// Stand-in for IndicatorSeekBar's seek parameters (not served here), under the name the app uses.
package seekparams;

public class ProgressInfo {
    public final int progress;

    public ProgressInfo(int progress) {
        this.progress = progress;
    }
}
