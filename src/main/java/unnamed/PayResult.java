/*
 * Extracts the result part of a payment result string and checks the signature inside it against
 * the order's signature.
 */
package unnamed;

/**
 * 支付宝返回的结果串 resultStatus={..};memo={..};result={..}，校验其中订单的签名。
 */
public final class PayResult {
	private final String result;

	public PayResult(String resultString) {
		// Takes the text after the first "result={" up to the last brace; e.g.
		// memo={};result={a=1} gives a=1. The key resultStatus={ does not match this search.
		int start = resultString.indexOf("result={") + "result={".length();
		result = resultString.substring(start, resultString.lastIndexOf('}'));
	}

	/** 结果带有签名且与订单的签名不同时为1（订单被篡改），否则为0。 */
	public int validate(String signData) {
		int i = result.indexOf("sign=\"");
		if (i < 0) {
			return 0;
		}
		i += "sign=\"".length();
		// The value runs from just after sign=" to the next quote; e.g. with x&sign="abc"&y and a
		// signData of abc, this returns 0.
		return result.substring(i, result.indexOf('"', i)).equals(signData) ? 0 : 1;
	}
}
