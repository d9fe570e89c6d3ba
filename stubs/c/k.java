// Stand-in for OkHttp's obfuscated call that StringCallback.onFailure receives; holds the real okhttp3.Call.
package c;

import okhttp3.Call;

public class k {
    public final Call call;

    public k(Call call) {
        this.call = call;
    }
}
