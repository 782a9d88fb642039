// Stand-in for the SystemUI plug-in API: a set of navigation bar icons keyed by IconType.
package com.samsung.systemui.splugins.navigationbar;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public abstract class IconThemeBase {
    private final Map<IconType, IconResource> mData = new EnumMap<>(IconType.class);

    public void addData(IconType type, IconResource resource) {
        mData.put(type, resource);
    }

    public IconResource getData(IconType type) {
        return mData.get(type);
    }

    public Set<IconType> getIconTypes() {
        return mData.keySet();
    }
}
