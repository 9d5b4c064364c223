// Stand-in for the WeChat OpenSDK: a request from WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
