/*
 * Models the open-account template response as Gson-mapped public fields. Six top-level lists
 * (securities, activities, commlines, services, documents and files) hold nested item classes, and
 * each field takes its JSON key from @SerializedName, so a Java name such as errorX can differ
 * from its key. Getters return the stored field as is, without copying or null handling, so a list
 * missing from the JSON comes back null and a missing boolean reads false. Files form a
 * three-level tree of FileData groups, FileItem entries and ItemData records. ItemData alone has
 * setters, so its state can be changed after parsing.
 */
package com.ralvilix.data.open_account.template;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.util.List;

/**
 * Adds the template lists to the fields inherited from BaseOpenAccountResponseData; each list
 * below stays null until Gson finds its key.
 */
public class OpenAccountTemplateData extends BaseOpenAccountResponseData {

    /*
        Securities Data
     */
    @Keep
    @SerializedName("securities")
    public List<SecuritiesItem> securities;

    /**
     * Returns the parsed list itself, so changes a caller makes to its elements are seen by every
     * later reader of this object.
     */
    public List<SecuritiesItem> getSecurities() {
        return securities;
    }

    /**
     * One entry of the securities array; when a key is absent, its booleans default to false and
     * its strings to null.
     */
    public static class SecuritiesItem {
        @Keep
        @SerializedName("id")
        public String id;
        @Keep
        @SerializedName("title")
        public String title;
        @Keep
        @SerializedName("description")
        public String description;
        @Keep
        @SerializedName("more")
        public More more;
        @Keep
        @SerializedName("pdf")
        public String pdf;
        @Keep
        @SerializedName("info")
        public String info;
        @Keep
        @SerializedName("default_state")
        public boolean default_state;
        @Keep
        @SerializedName("untouchable")
        public boolean untouchable;
        @Keep
        @SerializedName("value")
        public String value;
        /**
         * Read from the error key; unlike ActivityItem, this class offers no getter for it, only
         * the public field.
         */
        @Keep
        @SerializedName("error")
        public String error;


        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns null when the security has no more block.
         */
        public More getMore() {
            return more;
        }

        public String getInfo() {
            return info;
        }

        public String getPdf() {
            return pdf;
        }

        public String getValue() {
            return value;
        }

        public boolean getDefaultState() {
            return default_state;
        }
        public boolean getUntouchable() {
            return untouchable;
        }

        /**
         * Nested more block: data is a list of plain strings, with a title and a note beside it.
         * ActivityItem.MoreItem has the same shape but is a separate type, so the two are not
         * interchangeable.
         */
        public static class More {
            @Keep
            @SerializedName("data")
            public List<String> data;
            @Keep
            @SerializedName("title")
            public String title;
            @Keep
            @SerializedName("note")
            public String note;

            public List<String> getData() {
                return data;
            }

            public String getTitle() {
                return title;
            }
            public String getNote() {
                return note;
            }
        }
    }


    /*
        Activities
     */
    @Keep
    @SerializedName("activities")
    public List<ActivityItem> activities;

    /**
     * Returns null when the response has no activities key, so callers need to check before
     * iterating.
     */
    public List<ActivityItem> getActivities() {
        return activities;
    }

    /**
     * One activity entry, shaped like SecuritiesItem but without pdf; its error key lands in
     * errorX and is read through getError.
     */
    public static class ActivityItem {
        @Keep
        @SerializedName("id")
        public String id;
        @Keep
        @SerializedName("title")
        public String title;
        @Keep
        @SerializedName("description")
        public String description;
        @Keep
        @SerializedName("info")
        public String info;
        @Keep
        @SerializedName("more")
        public MoreItem more;
        @Keep
        @SerializedName("default_state")
        public boolean default_state;
        @Keep
        @SerializedName("untouchable")
        public boolean untouchable;
        @Keep
        @SerializedName("value")
        public String value;
        @Keep
        @SerializedName("error")
        public String errorX;


        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public MoreItem getMore() {
            return more;
        }

        public String getInfo() {
            return info;
        }

        public String getError() {
            return errorX;
        }

        public String getValue() {
            return value;
        }

        public boolean getDefaultState() {
            return default_state;
        }

        public boolean getUntouchable() {
            return untouchable;
        }


        public static class MoreItem {
            @Keep
            @SerializedName("data")
            public List<String> data;
            @Keep
            @SerializedName("title")
            public String title;
            @Keep
            @SerializedName("note")
            public String note;

            public List<String> getData() {
                return data;
            }

            public String getTitle() {
                return title;
            }
            public String getNote() {
                return note;
            }
        }
    }


    /*
        Commlines
     */
    @Keep
    @SerializedName("commlines")
    public List<CommlinesItem> commlines;

    public List<CommlinesItem> getCommlines() {
        return commlines;
    }

    /**
     * Template flags for one commline or service, where checked and level arrive as strings, not
     * booleans. The commnlines.CommlinesItem constructors copy these values, and use the level
     * only when it is non-empty and the CMS level is not "0".
     */
    public static class CommlinesItem {
        @Keep
        @SerializedName("id")
        public String id;
        @Keep
        @SerializedName("content_id")
        public String content_id;
        @Keep
        @SerializedName("updatable")
        public boolean updatable;
        @Keep
        @SerializedName("default_state")
        public boolean default_state;
        @Keep
        @SerializedName("checked")
        public String checked;
        @Keep
        @SerializedName("level")
        public String level;

        public String getChecked() {
            return checked;
        }

        public String getContentId() {
            return content_id;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public boolean getDefaultState() {
            return default_state;
        }

        public boolean getUpdatable() {
            return updatable;
        }
    }


    /*
        Services
     */
    @Keep
    @SerializedName("services")
    public List<CommlinesItem> services;
    /**
     * Services reuse the commline item shape, so the service constructor of
     * commnlines.CommlinesItem takes this same template type.
     */
    public List<CommlinesItem> getServices() {
        return services;
    }


    /*
        Documents Data
     */
    @Keep
    @SerializedName("documents")
    public List<DocumentItem> documents;

    public List<DocumentItem> getDocuments() {
        return documents;
    }

    /**
     * One document entry; state and type are plain strings as parsed, and active defaults to false
     * when absent.
     */
    public static class DocumentItem {
        @Keep
        @SerializedName("id")
        public String id;
        @Keep
        @SerializedName("state")
        public String state;
        @Keep
        @SerializedName("title")
        public String title;
        @Keep
        @SerializedName("type")
        public String type;
        @Keep
        @SerializedName("user")
        public String user;
        @Keep
        @SerializedName("active")
        public boolean active;

        public String getId() {
            return id;
        }

        public String getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getUser() {
            return user;
        }

        /**
         * Returns false both when active is false and when the key is missing, since Gson leaves
         * the primitive at its default.
         */
        public boolean getActive() {
            return active;
        }
    }


    /*
        Files Data
     */
    @Keep
    @SerializedName("files")
    public List<FileData> files;

    /**
     * Top of the file tree: each FileData groups FileItem entries under a title and subtitle.
     */
    public List<FileData> getFiles() {
        return files;
    }


    public static class FileData {
        @Keep
        @SerializedName("items")
        public List<FileItem> items;
        @Keep
        @SerializedName("subtitle")
        public String subtitle;
        @Keep
        @SerializedName("title")
        public String title;

        public List<FileItem> getItems() {
            return items;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTitle() {
            return title;
        }

        /**
         * One entry within a FileData group: icon, title and subtitle strings, a link block, a
         * required flag, a list of type strings and its own ItemData records.
         */
        public static class FileItem {
            @Keep
            @SerializedName("icon")
            public String icon;
            @Keep
            @SerializedName("items")
            public List<ItemData> items;
            @Keep
            @SerializedName("link")
            public Link link;
            @Keep
            @SerializedName("required")
            public boolean required;
            @Keep
            @SerializedName("subtitle")
            public String subtitle;
            @Keep
            @SerializedName("title")
            public String title;
            @Keep
            @SerializedName("types")
            public List<String> types;

            public String getIcon() {
                return icon;
            }
            public List<ItemData> getItems() {
                return items;
            }
            public Link getLink() {
                return link;
            }
            public String getSubtitle() {
                return subtitle;
            }

            public String getTitle() {
                return title;
            }

            public List<String> getTypes() {
                return types;
            }

            /**
             * Declared as a non-static inner class, so in Java each Link instance is tied to an
             * enclosing FileItem instance.
             */
            public class Link {
                @Keep
                @SerializedName("info")
                public String info;
                @Keep
                @SerializedName("info_title")
                public String info_title;
                @Keep
                @SerializedName("title")
                public String title;

                public String getInfo() {
                    return info;
                }
                public String getInfoTitle() {
                    return info_title;
                }
                public String getTitle() {
                    return title;
                }
            }

            /**
             * Record under a FileItem. Setters can update name, exist, inProcess and isError after
             * parsing, while hint and transform keep their parsed values; isError has no getter.
             */
            public static class ItemData {
                @Keep
                @SerializedName("id")
                public String id;
                @Keep
                @SerializedName("exist")
                public boolean exist;
                @Keep
                @SerializedName("hint")
                public String hint;
                @Keep
                @SerializedName("name")
                public String name;
                /**
                 * Keys inProcess and isError are camelCase, unlike the snake_case keys elsewhere
                 * here, so the JSON must use exactly these spellings.
                 */
                @Keep
                @SerializedName("inProcess")
                public boolean inProcess;
                @Keep
                @SerializedName("isError")
                public boolean isError;
                @Keep
                @SerializedName("transform")
                public boolean transform;

                public String getId() {
                    return id;
                }

                public String getHint() {
                    return hint;
                }

                /**
                 * Setters write the public fields directly with no checks, so a null name is
                 * stored as given.
                 */
                public void setName(String name) {
                    this.name = name;
                }

                public void setIsError(boolean isError) {
                    this.isError = isError;
                }

                public String getName() {
                    return name;
                }

                public void setExist(boolean exist) {
                    this.exist = exist;
                }

                public void setInProcess(boolean inProcess) {
                    this.inProcess = inProcess;
                }

                public boolean getExist() {
                    return exist;
                }

                public boolean getInProcess() {
                    return inProcess;
                }

                /**
                 * transform has a getter but no setter, so only the parsed value is ever read.
                 */
                public boolean getTransform() {
                    return transform;
                }
            }
        }
    }

}
