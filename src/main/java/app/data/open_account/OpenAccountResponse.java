/*
 * Adds no members; every field and method comes from BaseOpenAccountResponseData, which it
 * extends.
 */
package app.data.open_account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

public class OpenAccountResponse extends BaseOpenAccountResponseData {
}
