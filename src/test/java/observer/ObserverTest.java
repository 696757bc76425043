/*
 * Checks how ApiObserver routes ApiResult answers to its hooks. Each JSON answer is parsed by Gson
 * into ApiResult<String> and emitted to one shared Recorder. The Recorder logs every hook call in
 * order, so a single assertion checks the routing of success, both error codes and a stream error.
 */
package observer;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.article.api.result.ApiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class ObserverTest {

    /** Writes down which hook got what. */
    private static class Recorder extends ApiObserver<String> {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onServerError(String code, String message) {
            calls.add("server " + code);
            // Calling super keeps ApiObserver's own server-error handling, and the assertion
            // expects that handling to go on to call onFailure with the server's message.
            super.onServerError(code, message);
        }

        @Override
        public void onFailure(String message) {
            calls.add("failure " + message);
        }

        @Override
        public void onError() {
            calls.add("error");
        }
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds the data field
     * as a String.
     */
    private static ApiResult<String> result(String json) {
        return new Gson().fromJson(json, new TypeToken<ApiResult<String>>() {
        }.getType());
    }

    @Test
    public void apiObserverSendsEachAnswerToItsHook() {
        Recorder recorder = new Recorder();
        // Each just() emits one result and then completes, so all four subscriptions append to the
        // same list in order.
        Observable.just(result("{\"code\":\"200\",\"data\":\"text\"}")).subscribe(recorder);
        Observable.just(result("{\"code\":\"205\",\"message\":\"登录已过期\"}")).subscribe(recorder);
        Observable.just(result("{\"code\":\"500\",\"message\":\"验证码错误\"}")).subscribe(recorder);
        // A stream failure such as an IOException, rather than an error code, is expected to reach
        // onError.
        Observable.<ApiResult<String>>error(new IOException("refused")).subscribe(recorder);

        assertEquals(List.of("success text", "server 205", "failure 登录已过期", "server 500", "failure 验证码错误", "error"),
                recorder.calls);
    }
}
