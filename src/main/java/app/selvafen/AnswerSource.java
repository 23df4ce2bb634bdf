/*
 * Lets a question view return its answers keyed by answer type.
 */
package app.selvafen;

import com.evnenix.data.SelvaFenParameters.eAnswerType;

import java.util.HashMap;

public interface AnswerSource {
	HashMap<eAnswerType, String> getAnswers();
}
