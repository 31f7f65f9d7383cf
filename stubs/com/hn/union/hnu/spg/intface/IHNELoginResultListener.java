// Stand-in for the ad and sign-in SDK, which is not part of this project: the answer to a sign-in.
package com.hn.union.hnu.spg.intface;

import com.hn.union.hnu.spg.model.UserInfo;

public interface IHNELoginResultListener {
    void onSuccess(UserInfo info);

    void onFailure(String errMsg);
}
