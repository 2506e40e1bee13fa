/*
 * Callbacks a payment flow uses to request a signature, start an SDK payment, and report outcomes.
 */
package com.xd.sdk.pay;

import com.xd.result.ErrorMsg;
import com.xd.sdk.SDKType;

public interface SDKPayListener
{
	void needGetPaySign(SDKPaySignParams signParams);

	void callSdkPay(SDKType sdkType);

	void onSucceed();

	void onSucceedWithAdCallback(int type, int code);

	void onFail(ErrorMsg errorMsg);
}
