/*
 * Builds ViewPager pages from parallel arrays indexed by page position. Each page shows a text and
 * an image, and the length of text sets the page count, so image, sound and sound_name must be at
 * least as long. Tapping the image plays that page's sound resource. Tapping the text plays the
 * sound_name resource when lang is 0, and otherwise speaks the text through TextToSpeech set to US
 * English. One MediaPlayer is shared by all pages and replaced on each playback. Removing a page
 * stops that player.
 */
package com.talranor.tiengnhaccu;

import android.content.Context;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

public class ViewPagerAdapter extends PagerAdapter implements TextToSpeech.OnInitListener {
	 
    String tpdes;
    // Declare Variables
    Context context;
    String[] text;
    int[] image;
    int[] sound;
    int[] sound_name;
    /**
     * When this is 0, text taps play recordings and onInit skips language setup. Any other value
     * speaks the text aloud.
     */
    int lang;
    LayoutInflater inflater;
    public MediaPlayer mp = new MediaPlayer();
    private TextToSpeech ttsv ;
 
    public ViewPagerAdapter(Context context, String[] text, int[] image, int[] sound, int[] sound_name, int lang) {
        this.context = context;
        this.text = text;
        this.image = image;
        this.sound = sound;
        this.sound_name = sound_name;
        this.lang = lang;
    }
 
    @Override
    public int getCount() {
        return text.length;
    }
 
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
     
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
 
    	// Each instantiated page shuts down the previous TextToSpeech engine and creates a new one.
    	// ttsv always holds the latest one, which is the engine speakOut uses.
    	if (ttsv != null) ttsv.shutdown();
    	ttsv = new TextToSpeech(context, this);
        // Declare Variables
        TextView txt;
        ImageView img;
 
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.viewpager_item, container,
                false);
        itemView.setTag(Integer.valueOf(position));
 
        // Locate the TextViews in viewpager_item.xml
        txt = (TextView) itemView.findViewById(R.id.txt);
 
        // Locate the ImageView in viewpager_item.xml
        img = (ImageView) itemView.findViewById(R.id.img);
        
        txt.setText(text[position]);
        txt.setOnClickListener(new View.OnClickListener() { 
      	  
            public void onClick(View v) {
          	    // position is final, so each listener keeps the index of its own page instead of a
          	    // later one.
          	    if(lang == 0) speakSound(sound_name[position]);
          	    else speakOut(text[position]);
            }
        });
         
        img.setImageResource(image[position]);
        img.setOnClickListener(new View.OnClickListener() { 
        	  
            public void onClick(View v) {
            	// The image always plays sound[position], whatever the value of lang.
            	speakSound(sound[position]);
            }
        });
 
        // Add viewpager_item.xml to ViewPager
        container.addView(itemView);
 
        return itemView;
    }
 
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Remove viewpager_item.xml from ViewPager
        container.removeView((RelativeLayout) object);
        // Stop any playing sound

        mp.stop();
 
    }
    public void onInit(int status) {
    	// With lang 0, speech is never used for text taps, so the engine's language is left unset.
    	if(lang == 0) return;
        if (status == TextToSpeech.SUCCESS) {
 
            int result = ttsv.setLanguage(Locale.US);
 
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
 
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
 
    }
 
    private void speakOut(String msg) {
        ttsv.stop();
        // Calling stop first and using QUEUE_FLUSH drops any queued speech, so only the most
        // recently tapped text is heard.
        ttsv.speak(msg, TextToSpeech.QUEUE_FLUSH, null);
 
    }
    
    private void speakSound(int sound) {

        // The previous player is stopped and released before a new one is created for the
        // requested resource, so only one clip plays at a time.
        mp.stop();
        mp.release();
        mp = MediaPlayer.create(context, sound);
        mp.start();
    }
}
