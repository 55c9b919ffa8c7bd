/*
 * Callback a view implements to display search results as plain strings.
 */
package com.garnero.community.view.photographer;

import com.garnero.community.view.BasicView;

import java.util.List;

public interface ISearchView extends BasicView {

    void showSearchResultList(List<String> list);
}
