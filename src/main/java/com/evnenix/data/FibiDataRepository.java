/*
 * Keeps the signed-in session in memory: the login data, its account list, the selected account,
 * and caches of other banks' branches and related repositories. setLoginData and loadFrom both
 * take the accounts from the login data and select the first one, so the login data must carry at
 * least one account. saveTo and loadFrom persist the login data as Gson JSON in SharedPreferences,
 * together with the temporary background path. Most account getters return null when no login data
 * or no current account is set.
 */
package com.evnenix.data;

import android.content.SharedPreferences;

import app.talvira.TalviraCallbacks;

import com.evnenix.FibiApplication;
import com.evnenix.data.branch_list.FibiGetBranchListData;
import com.evnenix.data.capital_market_gto.FibiZalreVikGtoMainDataRepository;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class FibiDataRepository implements FibiApplication.PreferenceStore {

	public static final String USER_LOGIN_DATA_KEY = "userLoginDataKey";
	public static final String TEMP_BITMAP_BACKGROUND_FILE_PATH_KEY = "TEMP_BITMAP_BACKGROUND_FILE_PATH_KEY";

	public ArrayList<Object> cardsInWallet = new ArrayList<>();
	public LoginData loginData;
	public LoginData.Account currentAccount;
	public ArrayList<LoginData.Account> accounts;
	/**
	 * Branch lists keyed by bank number and filled by putOtherBankBranches; a bank not yet stored
	 * yields null from getOtherBankBranches.
	 */
	public HashMap<String, ArrayList<FibiGetBranchListData.Branch>> otherBanksBranchesHashMap = new HashMap<>();
	public FibiZalreVikGtoMainDataRepository zalreVikGtoDataRepository;
	public BranchesData targetBankBranchesData;
	public TalviraCallbacks fakeTalviraRequestParams;

	public String tempBitmap;

	public FibiDataRepository() {
	}

	public ArrayList<String> getAccountDisplayNames(){
		return loginData == null? null : loginData.getAccountDisplayNames();
	}

	public ArrayList<FibiGetBranchListData.Branch> getOtherBankBranches(String targetBankNumber) {
		return otherBanksBranchesHashMap.get(targetBankNumber);
	}

	public void onReset() {
	}

	@Override
	public void saveTo(SharedPreferences.Editor editor) {
		// The login data is written even when it is null. The background path is written only when
		// set, so a null path leaves any earlier stored value in place.
		editor.putString(USER_LOGIN_DATA_KEY, new Gson().toJson(loginData));
		if (getTempBitmap() != null) {
			editor.putString(TEMP_BITMAP_BACKGROUND_FILE_PATH_KEY, tempBitmap);
		}
	}

	@Override
	public void loadFrom(SharedPreferences preferences) {
		// A missing key gives null JSON, which Gson turns into null, leaving the in-memory state
		// unchanged. The background path is restored only together with the login data.
		LoginData loginData = new Gson().fromJson(preferences.getString(USER_LOGIN_DATA_KEY, null), LoginData.class);
		if (loginData != null) {
			this.loginData = loginData;
			this.accounts = loginData.getAccounts();
			currentAccount = accounts.get(0);
			tempBitmap = preferences.getString(TEMP_BITMAP_BACKGROUND_FILE_PATH_KEY, null);
		}
	}


	public LoginData getLoginData() {
		return loginData;
	}

	/** Replaces the signed-in customer's menu codes with the ones a registration returned. */
	public void saveAccountMenus(ArrayList<String> menus) {
		if (loginData != null && loginData.message != null && menus != null) {
			loginData.message.kodMenu = android.text.TextUtils.join(",", menus);
		}
	}

	public void setTargetBankBranchesData(BranchesData targetBankBranchesData) {
		this.targetBankBranchesData = targetBankBranchesData;
	}

	public void setCurrentAccount(LoginData.Account currentAccount) {
		this.currentAccount = currentAccount;
	}

	public void setLoginData(LoginData loginData) {
		this.loginData = loginData;


		if (loginData != null) {
			this.accounts = loginData.getAccounts();
			// get(0) throws if the account list is empty; otherwise the first account becomes
			// current, replacing any earlier choice.
			this.currentAccount = accounts.get(0);
		}

	}

	public void setZalreVikGtoDataRepository(FibiZalreVikGtoMainDataRepository zalreVikGtoDataRepository) {
		this.zalreVikGtoDataRepository = zalreVikGtoDataRepository;
	}

	public void putOtherBankBranches(String targetBankNumber, FibiGetBranchListData data) {
		otherBanksBranchesHashMap.put(targetBankNumber, data.getBranches());
	}

	/** The cache key (CacheKeys) of the screen whose cached data was last cleared. */
	public String cacheKey;

	public void putCacheKey(String key) {
		this.cacheKey = key;
	}

	public ArrayList<String> getBranchNumbers(){
		return loginData == null? null : loginData.getBranchNumbers();
	}

	/**
	 * Splits the id at its first '-' and selects the first account matching both parts; for
	 * example, "12-3456" gives branch "12" and account "3456". With no match the current account
	 * stays as it was, and a null id clears it. An id without '-' makes substring throw, and the
	 * accounts list must be set.
	 */
	public void selectAccountByNumber(String currentAccountId) {
		if (currentAccountId != null) {
			// id has the form "<branch>-<account>"
			String branchNumber = currentAccountId.substring(0,currentAccountId.indexOf("-"));
			String accountNumber = currentAccountId.substring(currentAccountId.indexOf("-")+1,currentAccountId.length());
			for (LoginData.Account account : accounts) {
				if (account.branchNumber.equals(branchNumber) && account.accountNumber.equals(accountNumber)) {
					currentAccount = account;
					break;
				}
			}
		}  else {
			currentAccount = null;
		}
	}

	public ArrayList<String> getAccountNames(){
		return loginData == null? null : loginData.getAccountNames();
	}

	public void setTempBitmap(String tempBitmap) {
		this.tempBitmap = tempBitmap;
	}

	public ArrayList<String> getAccountNumbers(){
		return loginData == null? null : loginData.getAccountNumbers();
	}

	public ArrayList<LoginData.Account> getAccounts() {
		return accounts;
	}

	/**
	 * Needs a current account; when that account has no bank number, the method falls back to
	 * "031".
	 */
	public String getBankCode(){
		String bankNo = getCurrentAccount().getBankNumber();
		if (bankNo == null){
			bankNo = "031";
		}
		return bankNo;
	}

	public FibiZalreVikGtoMainDataRepository getZalreVikGtoDataRepository() {
		return zalreVikGtoDataRepository;
	}

	public LoginData.Account getCurrentAccount() {
		return currentAccount;
	}

	/**
	 * With no current account both parts are null, which gives the text "null-null".
	 */
	public String getCurrentAccountId() {
		return getCurrentBranchNumber() + "-" + getCurrentAccountNumber();
	}

	public String getCurrentAccountNumber() {
		return currentAccount != null ? currentAccount.accountNumber : null;
	}

	public String getCurrentBranchNumber() {
		return currentAccount != null ? currentAccount.branchNumber : null;
	}

	public BranchesData getTargetBankBranchesData() {
		return targetBankBranchesData;
	}

	public String getTempBitmap() {
		return tempBitmap;
	}

	/**
	 * The current account as the headers show it, "<branch>-<account>"; empty with no current
	 * account.
	 */
	public String getHeaderSubtitle() {
		return currentAccount != null ? currentAccount.toString() : "";
	}

	public String getAccountName() {
		return currentAccount != null ? currentAccount.getAccountName() : null;
	}
}
