/*
 * Acts as one of several adapters, chosen by the type of object held in target: a progress
 * AlertDialog, an AppEnvironment for OkHttp token refresh, an InputStream handed over once, an
 * ArrayPool for Glide's stream-to-file encoding, a coroutine continuation fed by a Play services
 * Task, or Play services connection callbacks that receive forwarded events. Each method casts
 * target to the type it needs, so an instance only works for the role matching what it was given,
 * and other methods throw ClassCastException. showProgressDialog stores the dialog it builds in
 * target and dismissProgressDialog clears it, so one instance shows, reuses and releases a single
 * dialog.
 */
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Authenticator;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiSessionHandler implements Encoder, OnCompleteListener, Authenticator, BaseGmsClient.BaseConnectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener
{
    /**
     * Role-dependent delegate; showProgressDialog replaces it, while dismissProgressDialog and
     * takeInputStream set it back to null.
     */
    public Object target;

    /**
     * Exceptions such as a failed cast or a window error are logged and swallowed rather than
     * thrown to the caller.
     */
    public void dismissProgressDialog()
    {
        try
        {
            AlertDialog alertdialog = (AlertDialog)target;
            if (alertdialog != null)
            {
                // A dialog that exists but is not showing stays in target, so the next
                // showProgressDialog reuses it instead of inflating a new one.
                if (alertdialog.isShowing())
                {
                    AlertDialog alertdialog1 = (AlertDialog)target;
                    if (alertdialog1 != null)
                    {
                        // The listener installed by showProgressDialog is removed first, so it
                        // does not run for this programmatic dismiss.
                        alertdialog1.setOnDismissListener(null);
                    }
                    AlertDialog alertdialog2 = (AlertDialog)target;
                    if (alertdialog2 != null)
                    {
                        alertdialog2.dismiss();
                    }
                    target = null;
                }
                return;
            }
        }
        catch (Exception exception)
        {
            Logger4.error(Intrinsics.stringPlus("progress loading dialog hide error = ", exception));
            exception.printStackTrace();
            return;
        }
    }

    /**
     * OkHttp calls this after an authentication challenge; returning a rebuilt request makes
     * OkHttp retry with it, and returning null gives up and passes the failing response to the
     * caller. For a call to the API host on a path such as /v1/episodes a refresh is attempted,
     * while a failing call to a path ending in oauth/refresh leads straight to a forced logout.
     */
    @Override
    public Request authenticate(okhttp3.Route route, Response response2)
    {
        AppEnvironment appenvironment = (AppEnvironment)target;
        Request request = response2.request();
        HttpUrl url = request.url();
        String s = url.host();
        String s1 = url.encodedPath();
        Logger4.debug("host = %s", new Object[] {
            s1
        });
        // Retry with a refreshed access token, unless the failing call was the token refresh itself.
        if ((!s.endsWith("audiohub.example") && !s.endsWith("audiohub-alt.example")
                && !s.equals(HttpUrl.get(ApiUrls.baseUrl).host())) || !s1.endsWith("oauth/refresh"))
        {
            Context context = appenvironment.context;
            // Loads the stored token once from MMKV and keeps it in the static cache for later
            // calls; with nothing stored, the refresh call is still made.
            if (TokenStorage.cachedToken == null)
            {
                TokenStorage.cachedToken = TokenStorage.readTokenFromMmkv(context);
            }
            String s2;
            if (TokenStorage.cachedToken != null)
            {
                s2 = TokenStorage.cachedToken.getRefresh_token();
            } else
            {
                s2 = "";
            }
            TokenInfo tokeninfo;
            try
            {
                // This runs synchronously on OkHttp's calling thread; network or parsing
                // exceptions, like a missing body, leave tokeninfo null.
                tokeninfo = ApiClient.getService().refreshTokenSync(s2).execute().body();
            }
            catch (Exception exception)
            {
                Logger4.error("Error: %s", new Object[] { exception });
                tokeninfo = null;
            }
            // Three outcomes follow: no token info reports a retryable failure, token info with an
            // error forces logout, and token info without an error retries the original request.
            if (tokeninfo != null)
            {
                if (tokeninfo.getError() == null)
                {
                    // The new token is saved only when the response is OK and carries an access
                    // token, but the request below is rebuilt in either case.
                    if (CommonBean.isOk(tokeninfo) && tokeninfo.getAccess_token() != null)
                    {
                        Logger4.info("refreshTokenSync:tokenInfo=%s", new Object[] {
                            tokeninfo.toString()
                        });
                        TokenStorage.saveToken(tokeninfo, appenvironment.context, true);
                    }
                    Logger4.debug("Authenticating for response: %s", new Object[] {
                        response2
                    });
                    String s3 = tokeninfo.getAccess_token();
                    Logger4.debug("access_token = %s", new Object[] {
                        s3 == null ? null : "***"
                    });
                    HttpUrl.Builder urlbuilder = url.newBuilder();
                    urlbuilder.scheme(url.scheme());
                    urlbuilder.host(url.host());
                    // Removing before adding keeps exactly one access_token parameter, so repeated
                    // retries do not pile up stale tokens; scheme, host, method and body are
                    // carried over unchanged.
                    urlbuilder.removeAllQueryParameters("access_token");
                    urlbuilder.addQueryParameter("access_token", s3);
                    Request.Builder requestbuilder = request.newBuilder();
                    requestbuilder.url(urlbuilder.build());
                    requestbuilder.method(request.method(), request.body());
                    return requestbuilder.build();
                }
                appenvironment.forceLogout();
                ErrorReporter.show("Error: Session is expired. Please login again.");
                return null;
            }
            Logger4.error("refresh token error: token info = null!!");
            ErrorReporter.show("Failed, try again later.");
            return null;
        }
        // The refresh call itself was rejected, so the session cannot be recovered.
        appenvironment.forceLogout();
        ErrorReporter.show("Error: Session is expired. Please login again.");
        return null;
    }

    /**
     * Hands the stream over and drops this instance's reference, so a second call returns null.
     */
    public InputStream takeInputStream()
    {
        InputStream inputstream = (InputStream)target;
        target = null;
        return inputstream;
    }

    /**
     * Copies the whole stream into the file through a 64 KiB (0x10000 = 65,536 bytes) buffer
     * borrowed from the ArrayPool held in target. It returns true only when every chunk was
     * written and the stream closed without error; the input stream itself is not closed here.
     */
    @Override
    public boolean encode(Object obj, File file, Options decodeoptions)
    {
        InputStream inputstream = (InputStream)obj;
        ArrayPool arraypool = (ArrayPool)target;
        byte abyte0[] = arraypool.get(0x10000, byte[].class);
        boolean flag = false;
        OutputStream outputstream = null;
        try
        {
            outputstream = new FileOutputStream(file);
            int i;
            while ((i = inputstream.read(abyte0)) != -1)
            {
                outputstream.write(abyte0, 0, i);
            }
            outputstream.close();
            flag = true;
        }
        catch (IOException ioexception)
        {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3))
            {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ioexception);
            }
        }
        finally
        {
            // Closing a second time after the successful close is harmless; this path matters when
            // an exception skipped the close above.
            if (outputstream != null)
            {
                try
                {
                    outputstream.close();
                }
                catch (IOException ioexception1) { }
            }
            // The buffer goes back to the pool on success and failure alike, so the pool is not
            // drained.
            arraypool.put(abyte0);
        }
        return flag;
    }

    /**
     * A null context or message throws NullPointerException to the caller before the try block.
     * Otherwise the dialog is shown only for an Activity that is not finishing. It is built once
     * and kept in target, and integer, when given, is a color resource id applied to both the
     * indicator and the text.
     */
    public void showProgressDialog(Context context, String s, Integer integer, DialogInterface.OnCancelListener oncancellistener)
    {
        context.getClass();
        s.getClass();
        try
        {
            if ((context instanceof Activity) && !((Activity)context).isFinishing())
            {
                Dialog dialog = (AlertDialog)target;
                if (dialog == null)
                {
                    LayoutInflater layoutinflater = ((Activity)context).getLayoutInflater();
                    FragmentForYouBinding binding = null;
                    View view = layoutinflater.inflate(R.layout.progress_dialog_loading, null, false);
                    // i tracks which view id is being looked up, so the failure message names the
                    // view that was missing.
                    int i = R.id.av_loading;
                    AVLoadingIndicatorView avloadingindicatorview = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.av_loading);
                    if (avloadingindicatorview != null)
                    {
                        i = R.id.tv_loading;
                        TextView textview1 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_loading);
                        if (textview1 != null)
                        {
                            binding = new FragmentForYouBinding((ConstraintLayout)view, avloadingindicatorview, 21, textview1);
                        } else
                        {
                            ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                        }
                    } else
                    {
                        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                    }
                    TextView textview = (TextView)binding.secondaryView;
                    textview.setText(s);
                    if (integer != null)
                    {
                        int j = integer.intValue();
                        ((AVLoadingIndicatorView)binding.primaryView).setIndicatorColor(((Activity)context).getResources().getColor(j));
                        textview.setTextColor(((Activity)context).getResources().getColor(j));
                    }
                    dialog = (new AlertDialog.Builder(context, R.style.ProgressDialogLoading)).setView((ConstraintLayout)binding.rootView).create();
                    target = dialog;
                }
                if (dialog != null)
                {
                    // Without a cancel listener the dialog cannot be dismissed by the user; with
                    // one it becomes cancelable and its dismissal is routed through
                    // DismissCancelHandler.
                    dialog.setCancelable(false);
                    if (oncancellistener != null)
                    {
                        dialog.setCancelable(true);
                        dialog.setOnDismissListener(new DismissCancelHandler(context, oncancellistener, this));
                    }
                    dialog.show();
                    // Window adjustments follow show(), once the dialog has created and set up its
                    // window.
                    Window window = dialog.getWindow();
                    if (window != null)
                    {
                        window.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    Window window1 = dialog.getWindow();
                    if (window1 != null)
                    {
                        // The width comes from a dimension resource; -2 is WRAP_CONTENT for the
                        // height.
                        window1.setLayout(((Activity)context).getResources().getDimensionPixelSize(R.dimen.progress_loading_dialog_width), -2);
                    }
                }
            }
        }
        catch (Exception exception)
        {
            Logger4.error(Intrinsics.stringPlus("progress loading dialog show error = ", exception));
            exception.printStackTrace();
        }
    }

    /**
     * Resumes the coroutine from the Task: an exception resumes it with a failure whether or not
     * the task was also cancelled, cancellation without an exception cancels the continuation, and
     * otherwise the task result is delivered.
     */
    @Override
    public void onComplete(Task task)
    {
        CancellableContinuation cancellablecontinuation = (CancellableContinuation)target;
        Exception exception = task.getException();
        if (exception == null)
        {
            if (task.isCanceled())
            {
                cancellablecontinuation.cancel(null);
                return;
            }
            cancellablecontinuation.resumeWith(task.getResult());
            return;
        }
        cancellablecontinuation.resumeWith(kotlin.ResultKt.createFailure(exception));
    }

    /**
     * The three connection methods forward to target, which must implement ConnectionCallbacks for
     * connect and suspend events and OnConnectionFailedListener for failures.
     */
    @Override
    public void onConnected(Bundle bundle)
    {
        ((ConnectionCallbacks)target).onConnected(bundle);
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionresult)
    {
        ((OnConnectionFailedListener)target).onConnectionFailed(connectionresult);
    }

    @Override
    public void onConnectionSuspended(int i)
    {
        ((ConnectionCallbacks)target).onConnectionSuspended(i);
    }

    public ApiSessionHandler(Object obj)
    {
        target = obj;
    }

    /**
     * Leaves target null, which suits showProgressDialog, since that method fills target itself.
     */
    public ApiSessionHandler()
    {
    }
}
