package unnamed;

import com.ironsource.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.velvovik.adapters.ironsource.core.AdapterRegistry;
import com.velvovik.adapters.ironsource.core.BridgeAdapter;
import com.velvovik.adapters.ironsource.core.ListenerBridge;
import com.velvovik.adapters.ironsource.core.TranslatorAware;
import com.velvovik.internal.content.nativead.NativeAdContent;

/**
 * A task of the ironSource bridge, picked by [kind]. Kind 2: LevelPlay asks this SDK, as its custom
 * network, for an ad of one unit. The unit's BridgeAdapter (registered when this SDK's LevelPlay
 * request began) gets a ListenerBridge for the LevelPlay listener, at the floor given as the
 * instance name; the first waiting bridge starts the load from this SDK's own waterfall.
 */
public final class AdDataTask implements Runnable {
    public final int kind;
    public final Object data;
    public final Object target;
    public final Object listener;

    public AdDataTask(int kind, Object data, Object target, Object listener) {
        this.kind = kind;
        this.data = data;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        AdData adData = (AdData) data;
        AdapterAdListener adListener = (AdapterAdListener) listener;
        Object unitId = adData.getAdUnitData().get("adUnitId");
        BridgeAdapter adapter = unitId != null ? AdapterRegistry.registry.get(unitId.toString()) : null;
        if (adapter == null) {
            AdError2 error = AdError2.NO_FILL;
            adListener.onAdLoadFailed(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, error.code, error.getMessage());
            return;
        }
        Double floor = NumberParser.toNumberOrNull(adData.getString("instanceName"));
        ListenerBridge bridge = new ListenerBridge(adapter.format, floor != null ? floor : 0.0, adListener);
        ((TranslatorAware) target).setTranslator(bridge);
        adapter.lock.lock();
        adapter.queue.addLast(bridge);
        NativeAdContent content = null;
        if (adapter.content == null && adapter.coreAd == null) {
            content = com.velvovik.internal.main.AdapterRegistry.createNativeContent(adapter.format, SdkConfig.manager.getManagerId());
            adapter.content = content;
        }
        adapter.lock.unlock();
        if (content == null) return;
        content.selectAdapter(33);
        if (adapter.config != null) content.applyAdSize(adapter.config);
        content.setLoadCallback(adapter);
        content.initAdapter();
    }
}
