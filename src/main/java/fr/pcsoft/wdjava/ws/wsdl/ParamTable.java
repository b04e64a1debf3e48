/*
 * Holds parallel arrays of parameter names and schema types, which same-package code fills
 * directly by index.
 */
package fr.pcsoft.wdjava.ws.wsdl;

import fr.pcsoft.wdjava.ws.schema.SchemaType;

public class ParamTable {
    
    String[] names;
    SchemaType[] types;

    public ParamTable(int nb){
        // A count of zero or less leaves both arrays null, so size returns 0 and both getters
        // return null.
        if(nb>0){
            names = new String[nb];
            types = new SchemaType[nb];
        }
    }

    public int size(){
        return names!=null ? names.length : 0;
    }

    public final String getName(int i){
        return names!=null ? names[i] : null;
    }

    public final SchemaType getType(int i){
        return types!=null ? types[i] : null;
    }
}
