// Xiaomi ad SDK stand-in (ad service), not the SDK's code: a type that the bridge only names.
package com.xiaomi.ad.mediation.feedad;

public class MMAdFeed {
}
