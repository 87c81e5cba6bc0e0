/*
 * Holds the status envelope of an update check (code, message, error code, error message, time)
 * and one nested DataBean with details of the new version. Both classes are plain mutable holders:
 * each setter stores its argument and each getter returns it unchanged, with no validation. Until
 * they are set, ints read 0, booleans read false, and strings and data read null. Neither class
 * declares serialVersionUID, so the JVM computes one from the class shape, and adding, removing or
 * renaming a member stops earlier serialized objects from being read back.
 */
package com.norrolia.battle.bean;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null until setData is called, so calls such as getData().getUrl() need a null check first.
     */
    private DataBean data;
    private int error_code;
    private String error_message;
    /**
     * Kept as text, so any ordering or arithmetic on it needs the caller to parse it.
     */
    private String time;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public int getError_code() {
        return error_code;
    }

    public String getError_message() {
        return error_message;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text null and calls DataBean.toString for
        // data, so the dump still works when the payload is missing.
        return "UpdateBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", error_code=" + error_code +
                ", error_message='" + error_message + '\'' +
                ", time='" + time + '\'' +
                '}';
    }

    public static class DataBean implements Serializable {

        //是否可以忽略此次更新
        private boolean isIgnorable;
        //是否强制更新
        private boolean isForce;
        //是否自动安装(更新完成后)
        private boolean isAutoInstall;
        //下载失败重试次数
        private int maxtimes;
        // APK包大小
        private int size;
        //更新的APP版本号
        private String versioncode;
        // 新版版本号名称
        private String versionname;
        // 新版本更新内容
        private String updatecontent;
        //新APP 的下载地址
        private String url;
        //更新包文件的MD5校验值
        private String md5;

        public int getMaxtimes() {
            return maxtimes;
        }

        public String getMd5() {
            return md5;
        }

        public int getSize() {
            return size;
        }

        public String getUpdatecontent() {
            return updatecontent;
        }

        public String getUrl() {
            return url;
        }

        public String getVersioncode() {
            return versioncode;
        }

        public String getVersionname() {
            return versionname;
        }

        /**
         * Under JavaBeans naming, isIsAutoInstall and setIsAutoInstall both resolve to the
         * property name isAutoInstall, which matches the field, and the other two boolean pairs
         * follow the same pattern. Renaming them changes the property name that accessor-based
         * mapping sees.
         */
        public boolean isIsAutoInstall() {
            return isAutoInstall;
        }

        public boolean isIsForce() {
            return isForce;
        }

        public boolean isIsIgnorable() {
            return isIgnorable;
        }

        public void setIsAutoInstall(boolean isAutoInstall) {
            this.isAutoInstall = isAutoInstall;
        }

        public void setIsForce(boolean isForce) {
            this.isForce = isForce;
        }

        public void setIsIgnorable(boolean isIgnorable) {
            this.isIgnorable = isIgnorable;
        }

        public void setMaxtimes(int maxtimes) {
            this.maxtimes = maxtimes;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUpdatecontent(String updatecontent) {
            this.updatecontent = updatecontent;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersioncode(String versioncode) {
            this.versioncode = versioncode;
        }

        public void setVersionname(String versionname) {
            this.versionname = versionname;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "isIgnorable=" + isIgnorable +
                    ", isForce=" + isForce +
                    ", isAutoInstall=" + isAutoInstall +
                    ", maxtimes=" + maxtimes +
                    ", size=" + size +
                    ", versioncode='" + versioncode + '\'' +
                    ", versionname='" + versionname + '\'' +
                    ", updatecontent='" + updatecontent + '\'' +
                    ", url='" + url + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }
}
