/*
 * Holds one model row: the model name and the image file name read from the models table.
 * ModelTypeAdapter strips the extension from the file name to find the drawable.
 */
package com.raldelor.android.carologia;

public class ModelTypeProvider {
    String _modelName;
    String _modelPct;

    public ModelTypeProvider()
    {

    }

    /**
     * Takes the picture name first and the model name second.
     */
    public ModelTypeProvider(String modelpct, String modelname)
    {
        this._modelPct = modelpct;
        this._modelName = modelname;
    }

    public String getModelName()
    {
        return this._modelName;
    }

    public void setModelName(String modelname)
    {
        this._modelName = modelname;
    }

    public String getModelPct()
    {
        return this._modelPct;
    }

    public void setModelPct(String modelpct)
    {
        this._modelPct = modelpct;
    }
}
