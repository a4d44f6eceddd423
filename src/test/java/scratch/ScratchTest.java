package scratch;
import android.content.Context;
import com.elrinix.app.podcast.app.PbConf;
import com.elrinix.app.podcast.model.TokenInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiClient;
import unnamed.TokenStorage;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
  @Test public void t() throws Exception {
    Context c = RuntimeEnvironment.getApplication();
    assertEquals(System.getProperty("podcast.client.key"), PbConf.apiKey(false));
    assertEquals("", TokenStorage.getAccessToken(c));
    TokenInfo t = ApiClient.getService().login("maria@example.org", "wrong", "mobile_app", "android", "", "Pixel", "u", "android", "14", "DE", "en").toBlocking().first();
    System.out.println("ERR=" + t.getError() + " at=" + t.getAccess_token());
    t.setAccess_token("abc"); t.setRefresh_token("def");
    TokenStorage.saveToken(t, c, false);
    TokenStorage.cachedToken = null;
    assertEquals("abc", TokenStorage.getAccessToken(c));
    System.out.println("ALL OK");
  }
}
