// Stand-in for the ad and sign-in SDK, which is not part of this project: the player's answer to the quit question.
package com.hn.union.hnu.spg.intface;

public interface IHNQuitResultListener {
    void onQuit();

    void onCancel();
}
