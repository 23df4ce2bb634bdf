/*
 * Presents a JavaScript object as a SecurityQuestionAnswersInputResponse. getAnswers calls the JS
 * function of the same name and copies the array it returns into a Java list, converting each
 * element into a SecurityQuestionAndAnswer.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.SecurityQuestionAndAnswer;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxySecurityQuestionAnswersInputResponse extends com.ts.mobile.sdk.SecurityQuestionAnswersInputResponse implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxySecurityQuestionAnswersInputResponse(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public java.util.List<com.ts.mobile.sdk.SecurityQuestionAndAnswer> getAnswers() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getAnswers", jsArgs);
		jsArgs.release();

		// A JS null reply gives null, not an empty list. An empty JS array gives an empty
		// LinkedList.
		java.util.List retConverted = MarshallingUtils.isJsNull(result) ? null : new java.util.LinkedList<Object>();
		if (retConverted != null) {
			// A non-null reply is assumed to be a V8Array. Any other value throws
			// ClassCastException here.
			V8Array tmpArr = (V8Array) result;
			final int tmpArrSize = tmpArr.length();

			for (int i = 0; i < tmpArrSize; i++) {
				Object tmp = tmpArr.get(i);
				// Each element is converted in index order. For example, a JS array of two objects
				// yields a list of two SecurityQuestionAndAnswer values in the same order.
				retConverted.add((com.ts.mobile.sdk.SecurityQuestionAndAnswer)MarshallingUtils.marshalJsValueToInterface((V8Object)tmp, SecurityQuestionAndAnswer.class));
				// Each element's handle is released right after conversion, so only one element
				// handle is held at a time.
				if (tmp != null) ((Releasable)tmp).release();
			}
			// The array handle itself is released only after every element has been read from it.
			tmpArr.release();
		}

		return retConverted;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

}
