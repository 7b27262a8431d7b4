package com.tools.box.callback;

/** Receives the step count of StepService each time it changes. */
public interface StepCallback {
    void onStepChanged(int count);
}
