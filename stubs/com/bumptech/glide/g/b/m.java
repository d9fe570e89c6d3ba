// Stand-in for the image loader's target under its obfuscated name: it shows the loaded resource.
package com.bumptech.glide.g.b;

public interface m<R> {
    void a(R resource);
}
