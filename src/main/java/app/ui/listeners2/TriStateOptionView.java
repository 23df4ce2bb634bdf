/*
 * Abstract LinearLayout holding right, middle and left checkable options, each in a holder type
 * chosen by the subclass; the select methods and clicks leave just one of them checked. The
 * subclass provides init, holder factories, inflation, check-state hooks and selection callbacks,
 * and bindOption wires a holder's CheckableFrameLayout to an OptionClickHandler. A click checks
 * the tapped option, unchecks the others and fires its on*Selected callback, while each checked
 * change goes to the matching set*Checked hook. OptionViewState carries the three flags through
 * instance-state saving and restoring.
 */
package app.ui.listeners2;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.evnenix.ui.views.CheckableFrameLayout;

public abstract class TriStateOptionView<RightOptionViewHolder extends TriStateOptionView.OptionHolder, MiddleOptionViewHolder extends TriStateOptionView.OptionHolder, LeftOptionViewHolder extends TriStateOptionView.OptionHolder> extends LinearLayout {

	/**
	 * All three holders, and divider for hideLeftOption, must be set before any select, clear,
	 * is*Checked or save call, since those dereference them.
	 */
	public RightOptionViewHolder rightOption;
	public MiddleOptionViewHolder middleOption;
	public LeftOptionViewHolder leftOption;

	public View divider;
	public LinearLayout optionsContainer;

    public TriStateOptionView(Context context) {
        super(context);
        init(context, null);
    }

    public TriStateOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriStateOptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

	/**
	 * Runs inside this constructor, before a subclass's own field initializers, so subclass fields
	 * set in their declarations are not yet assigned when init runs.
	 */
	public abstract void init(Context context, AttributeSet attrs);

	/**
	 * The int argument is used as the view id of the CheckableFrameLayout; one handler serves both
	 * clicks and checked changes for this holder.
	 */
	public final void bindOption(OptionHolder option, View view, int actionCallback) {
		option.checkBox = (CheckableFrameLayout) view.findViewById(actionCallback);

		OptionClickHandler listener = new OptionClickHandler(option);
		option.checkBox.setOnClickListener(listener);
		option.checkBox.setOnCheckedChangeListener(listener);
	}

	public abstract void setLeftChecked(LeftOptionViewHolder option, boolean checked);

	public abstract LeftOptionViewHolder createLeftOption();

	public abstract void setMiddleChecked(MiddleOptionViewHolder option, boolean checked);

	public abstract MiddleOptionViewHolder createMiddleOption();

	public abstract void setRightChecked(RightOptionViewHolder option, boolean checked);

	public abstract RightOptionViewHolder createRightOption();

	public abstract void onRightSelected();

	public abstract void onMiddleSelected();

	public abstract void onLeftSelected();

	public abstract void inflateRightOption(RightOptionViewHolder holder, LayoutInflater inflater);

	public abstract void inflateMiddleOption(MiddleOptionViewHolder holder, LayoutInflater inflater);

	public abstract void inflateLeftOption(LeftOptionViewHolder holder, LayoutInflater inflater);

	/**
	 * Hides the left box and the divider without unchecking the left option.
	 */
	public void hideLeftOption() {
        leftOption.checkBox.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

	/**
	 * Sets the check states directly; of the three select methods, only selectLeft also fires its
	 * selection callback.
	 */
	public final void selectRight() {
        rightOption.checkBox.setChecked(true);

        middleOption.checkBox.setChecked(false);
        leftOption.checkBox.setChecked(false);
	}
	
	public final void selectMiddle() {
        middleOption.checkBox.setChecked(true);

        rightOption.checkBox.setChecked(false);
        leftOption.checkBox.setChecked(false);
	}
	
	public final void selectLeft() {
        leftOption.checkBox.setChecked(true);

        rightOption.checkBox.setChecked(false);
        middleOption.checkBox.setChecked(false);

        onLeftSelected();
	}
	/**
	 * Unchecks all three and fires no selection callback.
	 */
	public void clearSelection() {
		rightOption.checkBox.setChecked(false);
		middleOption.checkBox.setChecked(false);
		leftOption.checkBox.setChecked(false);
	}

	public final boolean isRightChecked() {
		return rightOption.isChecked();
	}

	public final boolean isMiddleChecked() {
		return middleOption.isChecked();
	}

	public final boolean isLeftChecked() {
		return leftOption.isChecked();
	}

	@Override
	public Parcelable onSaveInstanceState() {
		Parcelable superState = super.onSaveInstanceState();
		return new OptionViewState(this, superState);
	}

    @Override
    public void onRestoreInstanceState(Parcelable state) {
		// State from elsewhere goes to the superclass unchanged.
		if (!(state instanceof OptionViewState)) {
			super.onRestoreInstanceState(state);
			return;
		}

		OptionViewState ss = (OptionViewState) state;

        super.onRestoreInstanceState(ss.getSuperState());

		// Right wins over middle, and middle over left; with all flags false the current checks
		// stay as they are. Restoring the left option fires onLeftSelected through selectLeft.
		if(OptionViewState.readRightChecked(ss))
			selectRight();
		else if(OptionViewState.readMiddleChecked(ss))
			selectMiddle();
		else if(OptionViewState.readLeftChecked(ss))
			selectLeft();
    }

	/**
	 * Base for the subclass holder types; bindOption fills checkBox, which isChecked reads.
	 */
	public class OptionHolder {
		public CheckableFrameLayout checkBox;

		public boolean isChecked() {
			return checkBox.isChecked();
		}
	}

	protected static final class OptionViewState
        extends BaseSavedState implements Parcelable {
            /**
             * Android uses this CREATOR to rebuild the state from a parcel.
             */
            public static final Creator<OptionViewState> CREATOR
                = new OptionViewStateCreator();

			public boolean rightChecked;
			public boolean middleChecked;
			public boolean leftChecked;

			/**
			 * Snapshots the view's three checks at save time.
			 */
			public OptionViewState(TriStateOptionView<?, ?, ?> views, Parcelable superState) {
				super(superState);
				rightChecked = views.isRightChecked();
				middleChecked = views.isMiddleChecked();
				leftChecked = views.isLeftChecked();
			}

			public OptionViewState(Parcel in) {
				super(in);

				// Bytes are read in the order writeToParcel writes them, right, middle, left,
				// after the superclass state; changing one order without the other mixes up the
				// flags.
				rightChecked = in.readByte() == 1;
				middleChecked = in.readByte() == 1;
				leftChecked = in.readByte() == 1;
			}

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                super.writeToParcel(out, flags);

				out.writeByte((byte) (rightChecked ? 1 : 0));
				out.writeByte((byte) (middleChecked ? 1 : 0));
				out.writeByte((byte) (leftChecked ? 1 : 0));
            }

			public static boolean readRightChecked(OptionViewState state) {
				return state.rightChecked;
			}

			public static boolean readMiddleChecked(OptionViewState state) {
				return state.middleChecked;
			}

			public static boolean readLeftChecked(OptionViewState state) {
				return state.leftChecked;
			}
		}

	/**
	 * Holders are compared by identity; any holder that is neither the right nor the middle one is
	 * treated as left.
	 */
	private class OptionClickHandler implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

		public OptionHolder holder;

		public OptionClickHandler(OptionHolder holder) {
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// The tapped box is checked before the others are cleared, so the selection callback
			// sees the final state.
			holder.checkBox.setChecked(true);
		
			if (holder == rightOption) {
				middleOption.checkBox.setChecked(false);
				leftOption.checkBox.setChecked(false);
				
				onRightSelected();
			} else if (holder == middleOption) {
				rightOption.checkBox.setChecked(false);
				leftOption.checkBox.setChecked(false);
				
				onMiddleSelected();
			} else {
				middleOption.checkBox.setChecked(false);
				rightOption.checkBox.setChecked(false);
				
				onLeftSelected();
			}
		}
	
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// Passes both checking and unchecking on to the hook for this holder's position.
			if (holder == rightOption) {
				setRightChecked(rightOption, isChecked);
			} else if (holder == middleOption) {
				setMiddleChecked(middleOption, isChecked);
			} else {
				setLeftChecked(leftOption, isChecked);
			}
		}
	}
}
