package com.weltator.onfire.ui.game;


/**
 * Runnable that forwards to {@link GameFragment} with a captured value.
 */
final class GameFragmentRunnable implements Runnable {

    private final GameFragment fragment;
    private final double delay;

    private GameFragmentRunnable(GameFragment fragment, double delay) {
        this.fragment = fragment;
        // The delay is copied when the runnable is created, so every run passes that same value to
        // setScoreBarWidth.
        this.delay = delay;
    }

    public static Runnable create(GameFragment fragment, double delay) {
        return new GameFragmentRunnable(fragment, delay);
    }

    @Override
    public void run() {
        fragment.setScoreBarWidth(delay);
    }
}
