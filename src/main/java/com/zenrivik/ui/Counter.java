/*
 * Draws a round countdown badge on an ImageView: a filled circle, a stroked ring and the current
 * number centred inside. Each constructor stores the context and calls init(), which builds the
 * paints from colour resource ids and a font style name. Only the two-argument constructor reads
 * these from XML. startCountdown sets the value and shows the view. After that, each onDraw while
 * the flag is set waits one second, lowers the value by one (never below endInteger), beeps when
 * the ringer is normal and the controller's sound flag is on, and invalidates to request the next
 * frame. stopCountdown clears the flag and hides the view.
 */
package com.zenrivik.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrivik.R;
import com.zenrivik.controllers.imageanalyze.CameraManagerController;

public class Counter extends ImageView {
	
	
	public Context context;

	/**
	 * The number onDraw renders. startCountdown sets it, and each countdown frame lowers it by
	 * one, clamped at endInteger.
	 */
	public int countDownValue = 0;
	public int beepSound = 0;

	// contains values from xml 
	public int startInteger = 2;
	/**
	 * Lower bound for countDownValue. With a start of 3 and an end of 0 the frames show 3, 2, 1,
	 * 0, and later frames keep showing 0 until stopCountdown.
	 */
	public int endInteger = 0;
	/**
	 * The three colour fields hold colour resource ids, not ARGB values; init resolves them
	 * through getResources().getColor.
	 */
	public int backgroundColor;
	public int borderColor;
	public int textColor;
	/**
	 * init maps BOLD, BOLD_ITALIC, ITALIC and NORMAL to the default typeface of that style, and
	 * any other string falls back to BOLD.
	 */
	public String counterFont = "BOLD";

	// the paints
	public TextPaint textPaint;
	public Paint circlePaint, borderPaint;
	public final float strokeWidth = 5;
	/**
	 * Static off-screen canvas that getTextHeight draws its StaticLayout into, so one canvas is
	 * shared by every instance.
	 */
	public static final Canvas sTextResizeCanvas = new Canvas();

	// circle frame
	public Path path;
	
	// text bounds
	public Rect textBounds;

	public int initialValue;
	// line spacing multiplier
	public float mSpacingMult = 1.0f;
	// line spacing extra
	public float mSpacingAdd = 0.0f;
	/**
	 * Passed straight to TextPaint.setTextSize, so it is in pixels. The XML attribute is read with
	 * getFloat as a plain number.
	 */
	public float textSize = 38;
	
	public boolean isStartCountdown;
	public float totalTime;
	public final long defaultInterval = 1000;
	public Typeface CounterTypface;
	
	/**
	 * The argument becomes both initialValue and the displayed value. startInteger from XML is not
	 * applied here; getCountDownStartNumber returns it.
	 */
	public void startCountdown(int initialValue) {
		isStartCountdown = true;
		this.initialValue = initialValue;
		countDownValue = this.initialValue;
		setVisibility(View.VISIBLE);
		invalidate();
	}
	/**
	 * There is no invalidate here: a GONE view is not drawn, so the redraw chain driven by onDraw
	 * stops.
	 */
	public void stopCountdown(){
		isStartCountdown = false;
		setVisibility(View.GONE);
	}

	private void init() {
		
        // In the layout editor no paints are built and no resources are looked up.
        if(isInEditMode())
            return;
		
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);
        
        circlePaint.setColor(context.getResources().getColor(backgroundColor));

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(context.getResources().getColor(borderColor));
        borderPaint.setAntiAlias(true);
        
        textPaint = new TextPaint();
        
        if (counterFont.equals("BOLD")) {
        	textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		} else if (counterFont.equals("BOLD_ITALIC")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
		} else if (counterFont.equals("ITALIC")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
		} else if (counterFont.equals("NORMAL")) {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		} else {
			textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		}
        textPaint.setTextSize(textSize);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(context.getResources().getColor(textColor));
        textPaint.setAntiAlias(true);

        path = new Path();
        textBounds = new Rect();
    }

	/**
	 * Reads no XML attributes, so init works from the field initialisers.
	 */
	public Counter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        init();

    }

    public Counter(Context context, AttributeSet attrs) {

        super(context, attrs);
        

        this.context = context;
		// Attributes that are absent keep the defaults: start 2, end 0, text size 38 and the three
		// named colour resources.
		TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.counter);
		this.startInteger =  styledAttrs.getInteger(R.styleable.counter_countDownStartValue, startInteger);
		this.endInteger =  styledAttrs.getInteger(R.styleable.counter_countDownStopValue, endInteger);
		this.backgroundColor=  styledAttrs.getResourceId(R.styleable.counter_counterBackground, R.color.counter_background);
		this.textColor=  styledAttrs.getResourceId(R.styleable.counter_counterTextColor, R.color.camera_counter_text_color);
		this.borderColor=  styledAttrs.getResourceId(R.styleable.counter_counterBorderColor, R.color.counter_border_color);
		this.textSize =  styledAttrs.getFloat(R.styleable.counter_counterTextSize, 38);
		this.counterFont = styledAttrs.getString(R.styleable.counter_counterFont);
		// getString returns null when the attribute is not set, so the font style defaults to
		// BOLD.
		if (this.counterFont == null) {
			counterFont = "BOLD";
		}

        // The TypedArray is recycled before init, which only uses the values already copied into
        // fields.
        styledAttrs.recycle();

        init();
    }
    
	/**
	 * Sets the given text size on the paint (this mutates the shared textPaint), wraps source to
	 * width with the spacing settings, and returns the wrapped height in pixels. Drawing into
	 * sTextResizeCanvas does not touch the view.
	 */
	private int getTextHeight(CharSequence source, TextPaint paint, int width, float textSize) {
		paint.setTextSize(textSize);
		StaticLayout staticLayout = new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);
		staticLayout.draw(sTextResizeCanvas);
		int textHeight = staticLayout.getHeight();
		return textHeight;
	}

	public int getCountDownStartNumber() {
		return startInteger;
	}

	@Override
	public void onDraw(Canvas canvas) {
		 
		// Centre and radius both come from half the width on both axes, so the badge is sized by
		// the width alone.
		int xpad = getWidth() / 2;
		float centerWidth = xpad -2;
		float centerHeight = xpad -2;
		// With width 100 the fill is centred at (48,48) with radius 46.
		canvas.drawCircle(centerWidth, centerHeight, (xpad - 4), circlePaint);
		// With width 100 the ring is centred at (50,50) with radius 45.
		path.addCircle(xpad, xpad, xpad - strokeWidth, Path.Direction.CW);
		canvas.drawPath(path, borderPaint);
		String text = String.valueOf(countDownValue);
		
		int yGap = getTextHeight(text, textPaint, getWidth(), textSize);
		textPaint.getTextBounds(text, 0, text.length(), textBounds);
		int x = (getWidth() - textBounds.width()) / 2;
		// Baseline: for height 100, yGap 45 and textBounds.top -27, y = (100+45)/2 = 72, then 72 +
		// (-27/2) = 72 - 13 = 59, which lifts the glyphs toward the middle.
		int y = (getHeight() + yGap) / 2;
		// center text
		if(text.equals("1")){
			// A lone "1" is shifted 5 px to the left.
			x = x - 5;
		}
		y += textBounds.top / 2;
		canvas.drawText(text, x, y, textPaint);
		
		// animate countdown
		if (isStartCountdown) {
			// play sound during each countdown
			final MediaPlayer mp = MediaPlayer.create(context, R.raw.beep_android);
			try {
				Thread.sleep(1000);
				
				countDownValue--;
				// Clamps the value at endInteger, so the displayed number never drops below it.
				countDownValue = countDownValue < endInteger ? endInteger : countDownValue;
				// The beep only plays in normal ringer mode; silent and vibrate skip it.
				AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			    switch( audio.getRingerMode() ){
			        case AudioManager.RINGER_MODE_SILENT:
			            break;
			        case AudioManager.RINGER_MODE_VIBRATE:
			            break;
			        case AudioManager.RINGER_MODE_NORMAL: // ringer is on, so play the sound
			        	// A static switch on CameraManagerController that can mute the beep even
			        	// when the ringer is on.
			        	if(CameraManagerController.countDownSound) {
			        		mp.start();
			        	}
			            break;
			    }
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// Requests another draw; with the one-second wait above, this repeats the countdown
			// step about once per second.
			invalidate();
		}
	}
}
