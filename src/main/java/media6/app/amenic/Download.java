/*
 * Reads the title, a Base64 video link and optional Base64 captions from the starting intent. Each
 * is queued with DownloadManager into the public Downloads folder with a completion notification.
 * It then shows a toast and finishes at once.
 */
package media6.app.amenic;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;

/** Started by Players.openDownload: enqueues the Base64 link, and its captions when given, with the system DownloadManager. */
public class Download extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String title = extras.getString("title");
        // With no title, the files are named video.mp4 and video.srt, while the download title
        // itself stays null.
        String name = title != null ? title : "video";
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        manager.enqueue(request(extras.getString("url"), title, name + ".mp4"));
        String captions = extras.getString("captions");
        // Captions are skipped when the extra is absent or holds the literal text "null".
        if (captions != null && !captions.equals("null")) {
            manager.enqueue(request(captions, title, name + ".srt"));
        }
        Toast.makeText(this, "Download iniciado: " + name, Toast.LENGTH_SHORT).show();
        finish();
    }

    private DownloadManager.Request request(String base64, String title, String fileName) {
        // The decoded bytes are read as UTF-8 and trimmed before parsing, so a trailing newline in
        // the decoded text does not end up in the URI.
        Uri uri = Uri.parse(new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8).trim());
        return new DownloadManager.Request(uri)
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
    }
}
