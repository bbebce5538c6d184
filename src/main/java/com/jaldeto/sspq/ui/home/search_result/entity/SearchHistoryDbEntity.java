/*
 * ORM-mapped row of the search_history table, holding one stored search text in its search_content
 * column, read and written through the getter and setter.
 */
package com.jaldeto.sspq.ui.home.search_result.entity;

import com.galrovex.projectlibrary.db.orm.annotation.Column;
import com.galrovex.projectlibrary.db.orm.annotation.Table;

@Table(name = "search_history")
public class SearchHistoryDbEntity {

    @Column(name = "search_content")
    public String  search_content;

    public String getSearch_content() {
        return search_content;
    }

    public void setSearch_content(String search_content) {
        this.search_content = search_content;
    }
}
