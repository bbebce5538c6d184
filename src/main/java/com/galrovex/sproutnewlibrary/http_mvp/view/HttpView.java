package com.galrovex.sproutnewlibrary.http_mvp.view;

/**
 * The screen a presenter of HttpPresenterBaseClass reports to.
 */
public interface HttpView {
}
