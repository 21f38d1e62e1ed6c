/*
 * Handles a tap on a content link. It clears the content screen's status, then opens the link only
 * when it is enabled. A target starting with "http" or "www" is opened as a view intent; any other
 * target is treated as an app package id. When the link cannot be opened, the content screen's
 * step is reset and a short toast explains why.
 */
package app.ui.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import models.LinkInfo;
import urban.city.stories.guide.Activities.ActivityContent;

/** Click listener used to open external links. */
public class ContentLinkClickListener implements View.OnClickListener {

    public final ActivityContent content;
    public final LinkInfo link;

    /**
     * Instantiates new {@link ContentLinkClickListener}.
     *
     * @param content Parent {@link ActivityContent}
     * @param link    Link information
     */
    public ContentLinkClickListener(ActivityContent content, LinkInfo link) {
        this.content = content;
        this.link = link;
    }

    @Override
    public void onClick(View v) {
        ActivityContent.clearStatus(content);

        // The enabled field must hold exactly the string "true"; any other value, such as "TRUE",
        // makes the click do nothing beyond clearing the status.
        if (link.enabled.equals("true")) {
            String target = link.target;
            if (!target.startsWith("http") && !target.startsWith("www")) {
                // Not a web address: the target is treated as a package name
                boolean installed = true;
                PackageManager packageManager = content.getPackageManager();
                // getPackageInfo is used only as an existence check: NameNotFoundException marks
                // the package as not installed.
                try {
                    packageManager.getPackageInfo(target, PackageManager.GET_ACTIVITIES);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    Intent launchIntent = content.getPackageManager().getLaunchIntentForPackage(target);
                    // The launch intent also carries a market details URI for the same id and the
                    // clear-task flag. If starting it throws ActivityNotFoundException, the Play
                    // Store web page for that id is opened instead.
                    launchIntent.setData(Uri.parse("market://details?id=" + target));
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    try {
                        content.startActivity(launchIntent);
                    } catch (ActivityNotFoundException e) {
                        content.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + target)));
                    }
                } else {
                    content.resetStep();
                    Toast.makeText(content.getApplicationContext(), "The Game not installed", Toast.LENGTH_SHORT).show();
                }
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                // With MATCH_DEFAULT_ONLY, a target that no activity handles leads to the toast
                // rather than to startActivity.
                if (content.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    content.startActivity(intent);
                } else {
                    content.resetStep();
                    Toast.makeText(content.getApplicationContext(), "Failed to open the link", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
