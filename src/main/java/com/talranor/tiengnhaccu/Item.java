package com.talranor.tiengnhaccu;

import android.graphics.Bitmap;

/**
 * One cell of the topic grid: its icon and its title.
 */
public class Item {
	Bitmap image;
	String title;

	public Item(Bitmap image, String title) {
		this.image = image;
		this.title = title;
	}
}
