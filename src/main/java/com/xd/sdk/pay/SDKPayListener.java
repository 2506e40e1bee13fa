package com.xd.sdk.pay;

import com.xd.result.ErrorMsg;
import com.xd.sdk.SDKType;

/**
 * Implementations receive the sign request, the SDK choice and the payment outcome.
 */
public abstract interface SDKPayListener
{
	public abstract void needGetPaySign(SDKPaySignParams signParams);

	public abstract void callSdkPay(SDKType sdkType);

	public abstract void onSucceed();

	public abstract void onSucceedWithAdCallback(int type, int code);

	public abstract void onFail(ErrorMsg errorMsg);
}
