// Stand-in for the WeChat OpenSDK: a reply from WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
}
