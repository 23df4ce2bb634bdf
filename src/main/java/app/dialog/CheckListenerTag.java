/*
 * Empty package-private class that declares no members.
 */
package app.dialog;

class CheckListenerTag {
	
}
