/*
 * Gson-mapped result that holds a success flag and a numeric score, read from the "success" and
 * "score" JSON fields.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class ScoreResult {

	@SerializedName("success")
	public boolean success;

	@SerializedName("score")
	public double score;

}
