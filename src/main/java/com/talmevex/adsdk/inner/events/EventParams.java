/*
 * Builds the parameter maps attached to reported ad events: a base map from the action and
 * request, optionally extended with fields from a bid, ready for EventReporter.report to
 * serialize.
 */
package com.talmevex.adsdk.inner.events;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talmevex.adsdk.api.AdRequest2;
import com.talmevex.adsdk.api.core.AdBid2;
import com.talmevex.adsdk.api.core.AdSlot;

import java.util.Map;

import unnamed.MapUtils;

/** 事件 params 组装。 */
public final class EventParams {

    /** 基础参数之上追加竞价信息；bd 为 null 时只返回基础参数。 */
    public static Map<String, Object> buildParams(@NonNull String action,
                                                  @NonNull AdSlot config,
                                                  @NonNull AdRequest2 req,
                                                  @Nullable AdBid2 bd) {
        // Bid fields are written after the base map, so pid, country and load_type replace the
        // base values, and load_type then comes from the slot config, not the request.
        Map<String, Object> p = buildBaseParams(action, req);
        if (bd == null) return p;

        p.put("bidid", bd.getBidId());
        p.put("adid", bd.getAdId());
        p.put("cid", bd.getCid());
        p.put("crid", bd.getCrid());
        p.put("adomain", bd.getAdomain());
        p.put("pid", bd.getPid());
        p.put("auc_mode", bd.getAucMode());
        p.put("load_type", config.getLoadType());
        p.put("ad_type", bd.getAdType());
        p.put("adx_type", bd.getAdxType());
        p.put("dsp", bd.getDsp());
        p.put("ext", bd.getExt());
        p.put("floor", bd.getFloor());
        p.put("bp", bd.getBp());
        p.put("ap", bd.getAp());
        p.put("country", bd.getCountry());
        return p;
    }

    /** 组装基础事件参数。 */
    public static Map<String, Object> buildBaseParams(@NonNull String action, @NonNull AdRequest2 req) {
        Map<String, Object> p = MapUtils.hashMapOf("action", action);
        // is_real_request and code are constant 1 here, and country starts empty until buildParams
        // overwrites it from a bid.
        p.put("is_real_request", 1);
        p.put("code", 1);
        p.put("begin_ts", req.requestInfo.beginTs);
        // ts is the build time and begin_ts comes from the request, so their difference is the
        // time since the request began.
        p.put("ts", System.currentTimeMillis());
        p.put("requestid", req.requestInfo.requestId);
        p.put("pid", req.pid);
        p.put("country", "");
        p.put("load_type", req.getLoadType());
        return p;
    }
}
