/*
 * Turns a network result's error code into clickable text for the header. Two codes, compared
 * case-insensitively, each give a string resource whose full text becomes one click span tagged 0
 * or 1. Any other code, or a null one, gives null. Tapping a span starts the intent that matches
 * its tag and, while enabled is true, finishes the context.
 */
package header;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.navigation.NativeAction;
import app.navigation.SpannableTextBuilder;
import app.network.result.NetworkResult;

import com.evnenix.R;
import com.evnenix.ui.views.fibi_header.FibiHeader;


public class ErrorMessageResolver implements FibiHeader.ErrorLinksLogic {

     /**
      * Read by every ActionClickListener this resolver creates, so changing it affects spans that
      * are already built.
      */
     public boolean enabled = true;

     public CharSequence getMessage(NetworkResult networkResult, Context context) {
          return getMessageForCode(networkResult.errorCode, context);
     }


     public CharSequence getMessageForCode(String code, Context context) {
          SpannableTextBuilder builder = null;

          // builder stays null for an unrecognized code, which makes the method return null.
          if (code != null) {
               if ("SERVICE_LEVEL_ERROR".equalsIgnoreCase(code)) {
                    builder = new SpannableTextBuilder(context.getString(R.string.dalraDex), new ActionClickListener(context));
                    builder.fullRange().addClickSpan(0);
               }

               if ("BANK_CONVERSATION_LINK".equalsIgnoreCase(code)) {
                    builder = new SpannableTextBuilder(context.getString(R.string.general_error_go_chat_link), new ActionClickListener(context));
                    builder.fullRange().addClickSpan(1);
               }

               if (builder != null) {
                    return builder.text;
               }
          }

          return null;
     }

     private class ActionClickListener implements SpannableTextBuilder.OnSpanClickListener {

          public Context context;

          public void onSpanClick(View view, int spanIndex) {
               if (spanIndex == 0) {
                    context.startActivity(new Intent(NativeAction.ACTION_UPDATE_SERVICE_LEVEL.toString()));
               } else if (spanIndex == 1) {
                    context.startActivity(new Intent(NativeAction.ACTION_CHAT_WITH_BANKER.toString()));
               }

               // When enabled is true, the context passed in must be an Activity for this cast to
               // succeed.
               if (enabled) {
                    ((Activity) this.context).finish();
               }
          }

          public ActionClickListener(Context context) {
               this.context = context;
          }
     }
}
