/*
 * Each constant carries its interval in milliseconds, read through getDelayMs.
 */
package enums;

/**
 * Interval between two automatic wallpaper changes.
 */
public enum DelayConfig {
    KEY_5_SEC(5_000),
    KEY_10_SEC(10_000),
    KEY_30_SEC(30_000),
    KEY_1_MIN(60_000),
    KEY_2_MIN(2 * 60_000),
    KEY_5_MIN(5 * 60_000),
    KEY_10_MIN(10 * 60_000),
    KEY_15_MIN(15 * 60_000),
    KEY_30_MIN(30 * 60_000),
    /**
     * The largest value is 60 × 60,000 = 3,600,000 ms, well inside int range.
     */
    KEY_60_MIN(60 * 60_000);

    private final int delayMs;

    DelayConfig(int delayMs) {
        this.delayMs = delayMs;
    }

    public int getDelayMs() {
        return delayMs;
    }
}
