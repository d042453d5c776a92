/*
 * Base for chart element renderers: it places each element on the canvas and leaves the drawing to
 * a subclass. Every public render call ends in the AnimProgress overload. That overload saves the
 * canvas, shifts it by the element's offset and converts the element's x and y to pixels through
 * the converter, using the canvas size. It then calls the abstract render and restores the canvas.
 */
package cn.selnorex.iting.render;

import android.graphics.Canvas;

import cn.selnorex.iting.bean.AnimProgress;
import cn.selnorex.iting.bean.ChartElement;
import cn.selnorex.iting.convert.BaseConverter;
import cn.selnorex.iting.convert.PaddingConverter;

import java.util.List;

public abstract class BaseRender<T extends ChartElement> {
    private AnimProgress mNoAnimProgress;
    private BaseConverter mConvert;

    BaseRender() {
        // A shared progress with x set to 1, used by every overload that takes no AnimProgress.
        mNoAnimProgress = new AnimProgress();
        mNoAnimProgress.setProgressX(1f);

        // PaddingConverter is the default. After setConverter(null), every render call draws
        // nothing.
        mConvert = new PaddingConverter();
    }

    public BaseConverter getConvert() {
        return mConvert;
    }

    public void setConverter(BaseConverter converter) {
        mConvert = converter;
    }

    public void render(Canvas canvas, List<T> elements) {
        // A null list or array draws nothing, and null items inside it are skipped by the
        // per-element check.
        if (elements == null) {
            return;
        }

        for (T element : elements) {
            render(canvas, element, mNoAnimProgress);
        }

    }

    public void render(Canvas canvas, T[] elements) {
        if (elements == null) {
            return;
        }

        for (T element : elements) {
            render(canvas, element, mNoAnimProgress);
        }

    }

    public void render(Canvas canvas, T element) {
        render(canvas, element, mNoAnimProgress);
    }

    public void render(Canvas canvas, T element, AnimProgress progress) {
        if (mConvert == null || element == null) {
            return;
        }

        // The save and restore keep the offset translation, and any change the subclass leaves on
        // the canvas, from reaching the next element.
        canvas.save();
        canvas.translate(element.getOffsetX(), element.getOffsetY());
        render(canvas, element,
                mConvert.getLocationX(element.getX(), canvas.getWidth()),
                mConvert.getLocationY(element.getY(), canvas.getHeight()),
                progress
        );
        canvas.restore();

    }

    protected abstract void render(Canvas canvas, T element, float x, float y, AnimProgress progress);
}
