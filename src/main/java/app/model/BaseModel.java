/*
 * Package-private model class that adds nothing to what AbstractModel provides.
 */
package app.model;

class BaseModel extends AbstractModel {
}
