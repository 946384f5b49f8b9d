/*
 * Holds a field name with a map from annotation type to annotation. Instances come from create,
 * which uses an empty map, or from a Builder that collects annotations and copies them when build
 * is called. Equality and hashing use both the name and the map.
 */
package descriptor;


import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Describes a named field together with its annotations, keyed by annotation type.
public final class FieldDescriptor {
   private final String name;
   private final Map properties;

   public static Builder builder(String name) {
      return new Builder(name);
   }

   public static FieldDescriptor create(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public String getName() {
      return name;
   }

   /**
    * Returns null when no annotation of that type was added, since Map.get does so for a missing
    * key.
    */
   public Annotation getProperty(Class type) {
      return (Annotation)properties.get(type);
   }

   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof FieldDescriptor)) {
         return false;
      } else {
         final FieldDescriptor other = (FieldDescriptor)obj;
         // name must be non-null, because equals and hashCode call methods on it.
         return (this.name).equals(other.name) && (this.properties).equals(other.properties);
      }
   }

   public int hashCode() {
      return (this.name).hashCode() * 31 + (this.properties).hashCode();
   }

   public String toString() {
      return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
   }

   private FieldDescriptor(String name, Map properties) {
      this.name = name;
      this.properties = properties;
   }

   public static final class Builder {
      private Map annotations;
      private final String name;

      public final FieldDescriptor build() {
         // Copying into a new HashMap means later addAnnotation calls on this builder do not
         // change descriptors that were already built.
         return new FieldDescriptor(this.name, (Map)(this.annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap((Map)(new HashMap(this.annotations)))));
      }

      public final Builder addAnnotation(Annotation annotation) {
         if (this.annotations == null) {
            this.annotations = new HashMap();
         }

         // Keyed by annotationType(), so a second annotation of the same type replaces the first.
         this.annotations.put(annotation.annotationType(), annotation);
         return this;
      }

      Builder(String name) {
         this.name = name;
      }
   }
}
