/*
 * Presents a JavaScript object as a SecurityQuestionAndAnswer. Each getter calls its JS function
 * and turns the returned JS object into a Java interface through
 * MarshallingUtils.marshalJsValueToInterface: a SecurityQuestionAnswer for the answer, a
 * SecurityQuestion for the question. The returned handle is released once the conversion has read
 * it.
 */
package com.ts.mobile.tarsusmarshal.sdk;

import com.eclipsesource.v8.Releasable;
import com.eclipsesource.v8.V8;
import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Object;
import com.ts.mobile.sdk.SecurityQuestion;
import com.ts.mobile.sdk.SecurityQuestionAnswer;
import com.ts.mobile.tarsusmarshal.JsMarshallingProxy;
import com.ts.mobile.tarsusmarshal.MarshallingUtils;

public class JsToJavaProxySecurityQuestionAndAnswer extends com.ts.mobile.sdk.SecurityQuestionAndAnswer implements JsMarshallingProxy {

	public V8Object underlyingObject;
	public V8 runtime;

	public JsToJavaProxySecurityQuestionAndAnswer(V8Object value) {
		this.underlyingObject = value.twin();
		this.runtime = this.underlyingObject.getRuntime();
	}

	@Override
	public com.ts.mobile.sdk.SecurityQuestionAnswer getAnswer() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getAnswer", jsArgs);
		// The argument array can be released before the conversion, because only the reply is
		// needed from here on.
		jsArgs.release();

		// The reply must be a V8Object or null. A primitive reply fails this cast with
		// ClassCastException.
		com.ts.mobile.sdk.SecurityQuestionAnswer retConverted = (com.ts.mobile.sdk.SecurityQuestionAnswer) MarshallingUtils.marshalJsValueToInterface((V8Object)result, SecurityQuestionAnswer.class);
		// The release waits until the conversion is done, and a null reply is skipped because
		// there is no handle to free.
		if (result != null) ((Releasable)result).release();

		return retConverted;
	}

	@Override
	public com.ts.mobile.sdk.SecurityQuestion getQuestion() {
		V8Array jsArgs = new V8Array(this.runtime);

		Object result = MarshallingUtils.executeRaisingJSFunction(this.underlyingObject, "getQuestion", jsArgs);
		jsArgs.release();

		// The question is converted in the same way as the answer, but to the SecurityQuestion
		// interface.
		com.ts.mobile.sdk.SecurityQuestion retConverted = (com.ts.mobile.sdk.SecurityQuestion) MarshallingUtils.marshalJsValueToInterface((V8Object)result, SecurityQuestion.class);
		if (result != null) ((Releasable)result).release();

		return retConverted;
	}

	@Override
	public V8Object getUnderlyingJsObject() {
		return this.underlyingObject;
	}

}
