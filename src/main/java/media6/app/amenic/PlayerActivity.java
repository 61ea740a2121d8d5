/*
 * Plays one media stream full screen with an ExoPlayer that onCreate builds from intent extras: a
 * stream URL, a referer sent as a request header, a title and an optional subtitle whose format
 * and language are guessed from its path. onCreate also reads screen brightness and music volume
 * into level fields and attaches click, touch and gesture listeners from other classes, which work
 * through this activity's public fields. onResume writes those levels back to the window and the
 * system, and onPause pauses playback. The play flag and position are saved and read under the
 * keys playWhenReady and playbackPosition.
 */
package media6.app.amenic;

import touch.TouchListener;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GestureDetectorCompat;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.extractor.ts.DefaultTsPayloadReaderFactory;
import androidx.media3.ui.PlayerView;

import app.player.ui.ControllerToggleListener;
import app.player.ui.PlayerActivityListener;
import app.player.ui.PlayerClickListener;
import app.player.ui.PlayerGestureListener;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import click.ClickWrapper;

import tasks.PrepareRunnable;

@UnstableApi public class PlayerActivity extends AppCompatActivity {
   public String title, mediaStreamUrl,referer;
   public ExoPlayer player;
   public final HashMap<String, String> requestHeaders = new HashMap<>();
   public DefaultTrackSelector trackSelector;
   public final ArrayList<MediaItem.SubtitleConfiguration> subtitles = new ArrayList<>();

   /**
    * Shared by every instance and installed as the default CookieHandler, which HttpURLConnection
    * consults, so cookies set by the stream server are sent back on later requests; ACCEPT_ALL
    * keeps cookies from any host.
    */
   public static final CookieManager cookieManager = new CookieManager();
   static { cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL); }

   public PlayerView playerView;
   public LinearLayout brightnessVolumeContainer;
   public TextView fileNameText, brightnessVolumeText;
   public ImageButton backButton,fitScreenButton,backward10Button,forward10Button,qualityButton,castButton;
   public ImageView brightnessIcon,volumeIcon;
   public AudioManager audioManager;
   public GestureDetectorCompat gestureDetector;
   public Button skipForwardIcon,skipBackwardIcon;
   public ProgressBar bufferProgress;
   public int brightnessLevel = 0;
   public int volumeLevel = 0;
   public boolean play = true;
   public int currentWindow = 0;
   public long playbackPosition = C.TIME_UNSET;
   public ArrayList<String> videoSizes;
   public boolean firstPlay = true;
   public int seekPos;
   public boolean isPlaying = false;
   public boolean retriedWithoutText;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Installs the shared manager once; later launches find it already in place.
      if (CookieHandler.getDefault() != cookieManager) {
         CookieHandler.setDefault(cookieManager);
      }
      supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
      // Keep-screen-on stops the display sleeping during playback; the same flags serve as value
      // and mask.
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      setContentView(R.layout.activity_player);
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
              | View.SYSTEM_UI_FLAG_IMMERSIVE
              | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
         mediaStreamUrl = extras.getString("mediaStreamUrl");
         referer = extras.getString("referer");
         title = extras.getString("title");

         String subsUrl = extras.getString("subs");
         String subsName = extras.getString("subs.name");

         // A subtitle is added only when both its URL and its display name are present.
         if(subsUrl != null && subsName != null) {
            Uri sUri = Uri.parse(subsUrl);

            // The type comes from the path's extension, compared case-sensitively; anything else,
            // .srt included, stays SubRip. Example: subs/a.vtt gives text/vtt.
            String mimeType = "application/x-subrip";
            String sPath = sUri.getPath();

            if(sPath.endsWith(".ssa") || sPath.endsWith(".ass")) {
               mimeType = "text/x-ssa";
            }
            else if(sPath.endsWith(".vtt"))
               mimeType = "text/vtt";
            else if(sPath.endsWith(".ttml") || sPath.endsWith(".xml") || sPath.endsWith(".dfxp"))
               mimeType = "application/ttml+xml";

            // For .srt only, the language is the text between the last two dots. The loop steps
            // index back from the last dot; indexOf keeps returning the last dot until index lands
            // on the previous dot. Example: /s/movie.pt-br.srt has dots at 8 and 14, so the
            // distance is 6 and the language is pt-br.
            String subLanguage = null;
            String sPathLower = sUri.getPath().toLowerCase();
            if(sPathLower.endsWith(".srt")) {
               int lastDot = sPathLower.lastIndexOf(".");
               int index = lastDot, indexDot = index;
               while(index >= 0) {
                  indexDot = sPathLower.indexOf(".", index);
                  if(indexDot == lastDot)
                     index--;
                  else
                     break;
               }

               // A distance of 2 to 6 allows a language of 1 to 5 characters. With no earlier dot
               // the loop ends at -1 and indexDot stays on the last dot, so the distance is 0 and
               // no language is set.
               int langLenght = lastDot - indexDot;
               if(langLenght >= 2 && langLenght <= 6)
                  subLanguage = sPathLower.substring(indexDot+1, lastDot);
            }

            // Default selection flag lets the player pick this track without user action.
            MediaItem.SubtitleConfiguration configuration = new MediaItem.SubtitleConfiguration.Builder(sUri).setMimeType(mimeType).setLanguage(subLanguage).setRoleFlags(C.ROLE_FLAG_SUBTITLE).setLabel(subsName).setSelectionFlags(C.SELECTION_FLAG_DEFAULT).build();
            subtitles.add(configuration);
         }
      }if (!Objects.equals(referer, "")) {
         if(referer != null && (referer.contains("http") || referer.contains("https"))) {
            requestHeaders.put("Referer", referer);
         }
      }
      playerView = findViewById(R.id.exo_player_view);
      bufferProgress = findViewById(R.id.buffer_progressbar);
      fileNameText = findViewById(R.id.file_name_tv);
      qualityButton = findViewById(R.id.quality_selection_btn);
      brightnessVolumeContainer = findViewById(R.id.brightness_volume_container);
      brightnessIcon = findViewById(R.id.brightness_icon);
      volumeIcon = findViewById(R.id.volume_icon);
      brightnessVolumeText = findViewById(R.id.brightness_volume_tv);
      backButton = findViewById(R.id.back_button);
      fitScreenButton = findViewById(R.id.fit_screen_btn);
      skipBackwardIcon = findViewById(R.id.double_tap_skip_backward_icon);
      skipForwardIcon = findViewById(R.id.double_tab_skip_forward_icon);
      backward10Button = findViewById(R.id.backward_10);
      forward10Button = findViewById(R.id.forward_10);
      castButton = findViewById(R.id.cast_btn);
      audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
      AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
      // Adaptive selection lets quality follow bandwidth; pt makes a Portuguese text track
      // preferred when one exists.
      trackSelector = new DefaultTrackSelector(this, trackSelectionFactory);
      trackSelector.setParameters(trackSelector.getParameters().buildUpon().setPreferredTextLanguage("pt").build()
      );

      DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory().setTsExtractorFlags(DefaultTsPayloadReaderFactory.FLAG_ENABLE_HDMV_DTS_AUDIO_STREAMS).setTsExtractorTimestampSearchBytes(282000);

      // Extension renderers are off, so only platform decoders are used.
      DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this).forceEnableMediaCodecAsynchronousQueueing()
              .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

      // Buffers up to 50 s ahead, starts playing after 2.5 s and resumes after a stall once 5 s
      // are buffered.
      DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setBufferDurationsMs(
                      50000,     // min buffer
                      50000,    // max buffer
                      2500,    // play start buffer
                      5000     // rebuffer
              )
              .build();

      ExoPlayer.Builder builder = new ExoPlayer.Builder(this, renderersFactory)
              .setTrackSelector(trackSelector)
              .setLoadControl(loadControl)
              .setMediaSourceFactory(new DefaultMediaSourceFactory(this, extractorsFactory));
      // Network streams get an HTTP source with a desktop browser user agent, the header map, 60 s
      // timeouts and redirects between http and https; other URIs keep the default factory set
      // above.
      if(mediaStreamUrl != null && (mediaStreamUrl.contains("http") || mediaStreamUrl.contains("https"))) {
         DefaultHttpDataSource.Factory mediaDataSourceFactory = new DefaultHttpDataSource.Factory()
                 .setUserAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36")
                 .setDefaultRequestProperties(requestHeaders)
                 .setConnectTimeoutMs(60000)
                 .setReadTimeoutMs(60000)
                 .setAllowCrossProtocolRedirects(true);
         builder.setMediaSourceFactory(new DefaultMediaSourceFactory(mediaDataSourceFactory, extractorsFactory));
      }

      MediaItem.Builder mediaBuilder = new MediaItem.Builder().setUri(Uri.parse(mediaStreamUrl)).setSubtitleConfigurations(subtitles);
      if(subtitles.size() > 0) {
         mediaBuilder.setSubtitleConfigurations(subtitles);
      }
      // The post runs PrepareRunnable only after onCreate returns, so the player field built below
      // is already set by then.
      new Handler(Looper.getMainLooper()).post(new PrepareRunnable(10, this, mediaBuilder));
      // On recreation the saved flag and position are reused; otherwise the position stays
      // TIME_UNSET and no seek is made.
      if (savedInstanceState != null) {
         play = savedInstanceState.getBoolean("playWhenReady");
         playbackPosition = savedInstanceState.getLong("playbackPosition", C.TIME_UNSET);
      }
      player = builder.build();
      player.prepare();
      player.setPlayWhenReady(play);
      if (playbackPosition != C.TIME_UNSET) {
         player.seekTo(playbackPosition);
      }
      player.addListener(new PlayerActivityListener(this));
      playerView.setPlayer(player);
      playerView.setShowNextButton(false);
      playerView.setShowPreviousButton(false);
      playerView.setControllerShowTimeoutMs(2500);
      try {
         // System brightness (0 to 255) becomes a percentage: 128 gives 0.502 and then 50. If the
         // setting is missing the level stays 0, which onResume reads as leave the window alone.
         int curBrightnessValue = android.provider.Settings.System.getInt(
                 getContentResolver(),
                 android.provider.Settings.System.SCREEN_BRIGHTNESS
         );

         // Normaliza o valor para float entre 0.0 e 1.0
         float brightness = curBrightnessValue / 255f;

         // Converte para porcentagem (0–100)
         int brightnessPercent = (int) (Math.max(0, Math.min(1, brightness)) * 100);
         brightnessLevel = brightnessPercent;
      } catch (Settings.SettingNotFoundException e) {
         e.printStackTrace();
         brightnessLevel = 0;
      }
      updateVolumeLevel();
      // One listener class serves each button; the integer passed with it tells them apart.
      castButton.setOnClickListener(new PlayerClickListener(this, 0));
      qualityButton.setOnClickListener(new PlayerClickListener(this, 1));
      fitScreenButton.setOnClickListener(new PlayerClickListener(this, 2));
      backButton.setOnClickListener(new PlayerClickListener(this, 3));
      backward10Button.setOnClickListener(new PlayerClickListener(this, 4));
      forward10Button.setOnClickListener(new PlayerClickListener(this, 5));
      playerView.setOnTouchListener(new TouchListener(this, 1));
      playerView.setOnClickListener(new ClickWrapper(new ControllerToggleListener(this, 29)));
      gestureDetector = new GestureDetectorCompat(this, new PlayerGestureListener(this));
   }

   /**
    * Maps a 0 to 50 level onto 0 to max of the music stream, so 50 is full volume. Example with
    * max 15: level 25 gives 0.3 × 25 = 7.5, truncated to 7. Level 50 is forced to max so float
    * rounding cannot leave it one step short.
    */
   public void setVolumePercent(int percent) {
      int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
      int targetVolume = (int)((1.0f * maxVolume / 50) * percent);
      // Garante que não ultrapasse o máximo do sistema
      if (targetVolume > maxVolume) targetVolume = maxVolume;
      // Garante que o 50% mostre 100% no sistema
      if (percent == 50 && targetVolume < maxVolume) targetVolume = maxVolume;
      // Define o volume no sistema Android
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
   }

   /**
    * Inverse mapping of setVolumePercent: volume 7 of max 15 gives 23; capped at 50.
    */
   public void updateVolumeLevel() {
      volumeLevel = (int)((1.0f * audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) * 50.0f);
      if (volumeLevel > 50) { volumeLevel = 50; }
   }

   @Override
   public boolean onKeyUp(int keyCode, KeyEvent event) {
      // Volume keys change the system volume directly, so the level is refreshed; otherwise
      // onResume would restore an old value.
      if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
         updateVolumeLevel();
      }return super.onKeyUp(keyCode, event);
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      player.stop();
      player.release();
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pauses without releasing, keeping media and position; onResume does not restart playback.
      player.setPlayWhenReady(false);
   }

   @Override
   public void onResume() {
      super.onResume();
      // A level of 0 leaves the window's brightness as it is; otherwise 50 becomes 0.5. The stored
      // volume level is then restored in every case.
      if (brightnessLevel > 0) {
         WindowManager.LayoutParams layout = getWindow().getAttributes();
         layout.screenBrightness = brightnessLevel * 0.01f;
         getWindow().setAttributes(layout);
      }setVolumePercent(volumeLevel);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      player.release();
   }

   @Override
   public void onRestoreInstanceState(Bundle savedInstanceState) {
      super.onRestoreInstanceState(savedInstanceState);
      play = savedInstanceState.getBoolean("playWhenReady");
      playbackPosition = savedInstanceState.getLong("playbackPosition", C.TIME_UNSET);
   }

   /**
    * Reads from the live player, so it must already exist; keys match those read in onCreate and
    * onRestoreInstanceState.
    */
   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      outState.putBoolean("playWhenReady", player.getPlayWhenReady());
      outState.putLong("playbackPosition", player.getCurrentPosition());
   }

}
