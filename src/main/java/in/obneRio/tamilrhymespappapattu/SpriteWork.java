/*
 * Animates a four-frame sprite strip across a GameView and draws a Tamil letter centred on the
 * current frame. Each drawThis call first runs update to move the sprite and advance the frame,
 * then draws the frame and the text, so every draw is also one animation step. A static colour
 * flag is shared by all instances and picks black or red text. The caller sets the vertical
 * position, and touches are hit-tested against the frame's current rectangle.
 */
package in.obneRio.tamilrhymespappapattu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Random;

public class SpriteWork {

	private int x_position = 0;
	private int y_position = 100;
	private GameView gameView;
	private Bitmap bmp;
    private int fontSize = 0;

	public static boolean flipSpriteColor = true;
	
	public static void toggleSpriteColor() {
		flipSpriteColor = ! flipSpriteColor;
	}
	
	Typeface typeface;
	private int xSpeed = 9;
	private static final int numberOfAnimationImageColumns = 4;
	int direction = 5;
	String tamilLetterForSprite = ".";
	 // The column 
    private int currentFrame = 0; 
    private int singleImageWidth = 0;
    private int singleImageHeight = 0;
    

	public SpriteWork(GameView gameView, Bitmap bmp, String tamilLetter, int fontSize, int y_pos, Typeface typeface) {
		this.typeface = typeface; 
		this.gameView = gameView;
		this.bmp = bmp;
		this.tamilLetterForSprite = tamilLetter;
		this.fontSize = fontSize;
        // The starting speed is 2 to 11 pixels per step, but the first bounce in update replaces
        // it with a fixed 2 or -2.
        this.xSpeed = new Random().nextInt(10) + 2;
        this.singleImageWidth = bmp.getWidth() / numberOfAnimationImageColumns;
        this.singleImageHeight = bmp.getHeight();
        this.y_position = y_pos;
        
	}

	private void update() {
		// The sprite reverses when the next step would push the frame's right edge past the view:
		// width 800, frame 100, speed 9 flips once x exceeds 691.
		if (x_position > gameView.getWidth() - singleImageWidth - xSpeed) {
			xSpeed = -2 ;
		}
		if (x_position + xSpeed < 0) {
			xSpeed = 2;
		}
		x_position = x_position + xSpeed;
        // Frames cycle 0, 1, 2, 3, then back to 0.
        currentFrame = ++currentFrame % numberOfAnimationImageColumns;
		
		//Y position is determined by the caller
	}

	public void drawThis(Canvas canvas) {
		update();
		int srcX = currentFrame * singleImageWidth;
        int srcY = 0; // I do not have rows. only 4 columns. one col is one frame of animation         
		Rect src = new Rect(srcX, srcY, srcX + singleImageWidth, srcY + singleImageHeight);
        Rect dst = new Rect(x_position, y_position, x_position + singleImageWidth, y_position + singleImageHeight);
		canvas.drawBitmap(bmp, src, dst, null);
		drawTextToBitmap(tamilLetterForSprite, canvas);
	}
	
	
	
	private void drawTextToBitmap(String gText, Canvas canvas) {
        Paint paint = new Paint();
        if(flipSpriteColor) {
            paint.setColor(Color.BLACK);
        }else {
        	paint.setColor(Color.RED);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(fontSize);
        paint.setTypeface(typeface); // Tamil font is needed to render the letter
        Rect bounds = new Rect();
        paint.getTextBounds(gText, 0, gText.length(), bounds);
        // The text is centred horizontally within one frame: a 120-wide frame and 40-wide text
        // give an offset of 40.
        int bmp_x = ( bmp.getWidth() / numberOfAnimationImageColumns - bounds.width()) / 2;
        // drawText positions the baseline, so adding the text height before halving places the
        // baseline below the frame's centre and leaves the glyph roughly centred.
        int bmp_y = ( bmp.getHeight() + bounds.height()) / 2;

        canvas.drawText(gText, x_position + bmp_x, y_position + bmp_y, paint);
	}
	
	
	public boolean isTouched(float x, float y) {
		// The comparisons are strict, so a point lying exactly on an edge counts as outside.
		if (x > x_position && x < x_position + singleImageWidth && y > y_position && y < y_position + singleImageHeight) {
			return true;
		}
		return false;
	}
	
	public String getSpriteTamilLetter() {
		return tamilLetterForSprite;
	}
	
	public void setSpriteTamilLetter(String letter) {
		tamilLetterForSprite = letter;
	}
}

//EoF
