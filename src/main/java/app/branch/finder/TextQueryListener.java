/*
 * Callback interface that receives each change of a text query.
 */
package app.branch.finder;

public interface TextQueryListener {

	void onQueryChanged(CharSequence charSequence);
}
