/*
 * Wraps version details in one inner TbApkVersion object whose version, download URL and
 * force-update flag are all plain strings.
 */
package com.galbeno.tenderee_zdj.entity;

public class VersionEntity extends Entity {
    public TbApkVersion versionInfo;

    public class TbApkVersion {
        public String describeText;
        public String toolType;
        public String downUrl;
        public String isForceUpdate;
        public String newVersion;
    }
}
