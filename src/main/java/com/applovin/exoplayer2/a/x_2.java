package com.applovin.exoplayer2.a;

import java.io.File;

import n2.MappedModel;
import n2.RuleSet;

/**
 * The app's merged file callback: told of a file that is ready on disk. Tag 3 files a downloaded
 * (or already stored) rule under its name in the model it belongs to.
 */
public final class x_2 {
    public final Object target;
    public final Object owner;
    public final int tag;

    public x_2(Object target, Object owner, int tag) {
        this.target = target;
        this.owner = owner;
        this.tag = tag;
    }

    public void a(File file) {
        switch (tag) {
            case 3: {
                RuleSet.RuleItem item = (RuleSet.RuleItem) target;
                MappedModel model = (MappedModel) owner;
                model.getRules().put(item.name, file);
                return;
            }
        }
    }
}
